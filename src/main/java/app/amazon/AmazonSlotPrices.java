/*
 * Holds slot-name-to-price values for Amazon, merged from two sources: prices read through
 * AmazonPriceLoader and prices from the current AmazonConfig. loadPrices reads the loader on the
 * io scheduler and stores the result on the main thread; storePrices writes config prices after
 * loaded ones, so the config wins for a slot present in both. updateConfig keeps the latest config
 * prices and applies them at once only if loading has already finished.
 */
package app.amazon;

import android.content.Context;

import app.amazon.config.AmazonConfig;
import app.amazon.csv.AmazonPriceLoader;
import app.sdk.ads.log.AdsLogger;
import app.sdk.log.Logger2;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds slot name to price mapping
 */
public final class AmazonSlotPrices {
    public final AmazonPriceLoader slotCache;
    /**
     * Merged map read by getPrice; empty until storePrices runs.
     */
    public final Map<String, Float> prices;
    /**
     * Set only by storePrices and never reset; once true, loadPrices does no further reads.
     */
    public boolean loaded;
    /**
     * Latest config prices, kept apart so storePrices can lay them over the loaded prices when a
     * load finishes.
     */
    public Map<String, Float> configPrices;
    @NotNull
    public final Context context;

    public static final AmazonPriceLoader getSlotCache(AmazonSlotPrices slotPrices) {
        return slotPrices.slotCache;
    }

    @Nullable
    public Float getPrice(@NotNull String slot) {
        Intrinsics.checkNotNullParameter(slot, "slot");
        return (Float)this.prices.get(slot);
    }

    @NotNull
    public final Completable loadPrices() {
        // A call made while an earlier load is still running starts another read, since loaded is
        // still false then.
        if (this.loaded) {
            Completable complete = Completable.complete();
            Intrinsics.checkNotNullExpressionValue(complete, "Completable.complete()");
            return complete;
        } else {
            Completable load = Single.fromCallable(new Callable<Map<String, Float>>() {
                @Override
                public final Map<String, Float> call() throws IOException {
                    // Runs on the io scheduler; an IOException from the loader surfaces as an
                    // error of the returned Completable.
                    return getSlotCache(AmazonSlotPrices.this).loadSlotPrices(AmazonSlotPrices.this.getContext());
                }
            })
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(new Consumer<Map<String, Float>>() {
                        @Override
                        public final void accept(Map<String, Float> map) {
                            // Runs on the main thread because of observeOn, so prices and loaded
                            // are changed there.
                            storePrices(map);
                        }
                    })
                    .ignoreElement();
            Intrinsics.checkNotNullExpressionValue(load, "Single.fromCallable { cs\u2026         .ignoreElement()");
            return load;
        }
    }

    public final void storePrices(Map<String, Float> map) {
        this.prices.putAll(map);
        // Config prices go in second and overwrite loaded ones: loaded {a=1.0} with config {a=2.0}
        // leaves a=2.0.
        this.prices.putAll(this.configPrices);
        this.loaded = true;
    }

    public void updateConfig(@NotNull AmazonConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        Logger2 logger = AdsLogger.INSTANCE;
        String msg = "Update amazon slots(" + config.getSlotPrices().size() + ") via config ";
        logger.info(msg);
        this.configPrices = config.getSlotPrices();
        // Before loading, config prices are only kept and storePrices merges them later; putAll
        // only adds or replaces, so slots dropped from a new config keep their earlier prices.
        if (this.loaded) {
            this.prices.putAll(this.configPrices);
        }

    }

    public final boolean isLoaded() {
        return this.loaded;
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    public AmazonSlotPrices(@NotNull Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.prices = (Map)(new LinkedHashMap());
        this.configPrices = (Map)(new LinkedHashMap());
        this.slotCache = new AmazonPriceLoader();
    }
}
