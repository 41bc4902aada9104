/*
 * Gates and starts interstitial loads for the mediator. The constructor takes its dependencies
 * from the DI object and subscribes to the mediator's init Completable, which sets initialized
 * when it completes. loadAd checks initialization, the current config and the mediator's canShow,
 * in that order, and then returns a deferred Single built on InterstitialLoadOnSubscribe. That
 * subscriber calls back into this provider for the clock, the logger DI and waterfall logging.
 */
package app.mediation.mopub.interstitial;

import android.app.Activity;

import com.mopub.mobileads.MoPubInterstitial;

import app.ads.AdType;
import app.ads.mediator.AdUnitIdProvider;
import app.ads.model.Identifiable;
import app.mediation.mopub.interstitial.provider.MoPubProviderDi;
import ads.analytics.waterfall.WaterfallListener;
import ads.bid.result.Bid;
import com.app.ads.common.logger.provider.di.LoggerDi;
import app.time.Calendar2;
import com.app.waterfall.WaterfallData;
import mediator.config.AdTypeConfig;
import mediator.meta.MediatorTag;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Action;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public
final class MoPubInterstitialProvider
        implements InterstitialProvider<AdTypeConfig,
                Bid> {

    public final Calendar2 clock;
    public final AdUnitIdProvider mediator;
    public final WaterfallListener logger;
    public final LoggerDi loggerDi;
    @NotNull
    public final Completable disposables;
    @NotNull
    public AdTypeConfig config;
    /**
     * Written by the init completion callback and read by isReady and loadAd; volatile makes the
     * write visible to readers on other threads.
     */
    public volatile boolean initialized;

    @Override
    public
    boolean isReady() {
        // canShow receives the interstitial ad unit id, and loadAd reports a false result as a
        // rate limit.
        return isInitialized()
                && config.isEnabled()
                && mediator.canShow(mediator.getAdUnitId(AdType.INTERSTITIAL));
    }

    public
    boolean isInitialized() {
        return initialized;
    }

    @NotNull
    @Override
    public
    Single<InterstitialResult> loadAd(@NotNull final Activity activity,
                                      @NotNull final
                                      Identifiable impressionId,
                                      @Nullable final Bid bid) {

        // Start time is stamped when loadAd is called, not at subscription, so it includes any
        // delay before the caller subscribes.
        final long startTime = clock.currentTimeMillis();
        final AdTypeConfig config = this.config;

        // The checks run in order, so a provider that is both uninitialized and disabled reports
        // only "Provider not initialized.". Each refusal is an immediate Single.just and never an
        // error signal.
        if (!initialized)
            return Single.just(new InterstitialResult.InterstitialError("Provider " +
                    "not initialized."));

        if (!config.isEnabled())
            return Single.just(new InterstitialResult.InterstitialError("Provider " +
                    "disabled."));

        // isReady repeats the two checks above, so reaching this refusal means canShow returned
        // false, unless the config changed in between.
        if (!isReady())
            return Single.just(new InterstitialResult.InterstitialError("Request " +
                    "Rate Limited."));

        // Single.create defers the work: nothing loads until a subscription, and each subscription
        // creates and loads its own interstitial.
        final Single<InterstitialResult> loadSingle =
                Single.create(new InterstitialLoadOnSubscribe<>(this,
                        activity, bid,
                        impressionId, startTime));

        return loadSingle;
    }

    public final
    void logWaterfall(Identifiable impressionId, MoPubInterstitial interstitial) {
        final WaterfallData data = InterstitialExtKt.waterfallData(interstitial);
        // Without waterfall data the case is only logged under the mediator tag, and the waterfall
        // listener receives nothing.
        if (data == null) {
            MediatorTag.INSTANCE.log("[MoPubInter] Can't log waterfall: no data found");
        } else {
            logger.logWaterfall(impressionId, data);
        }
    }

    public
    MoPubInterstitialProvider(@NotNull final MoPubProviderDi di) {
        super();

        this.clock = di.getCalendar();
        this.mediator = di.getMoPubMediator();
        this.logger = di.getProviderLogger();
        this.loggerDi = di.getLoggerDi();
        this.disposables = mediator.getInitCompletable();
        this.config = di.getInitialConfig();

        // Both handlers are empty. Completion sets initialized, while an init error is dropped and
        // leaves the flag false, so loadAd keeps refusing.
        this.getDisposables()
                .doOnComplete(new Action() {
                    @Override
                    public void run() {
                        initialized = true;
                    }
                })
                .subscribe(io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                        io.reactivex.internal.functions.Functions.emptyConsumer());
    };

    @NotNull
    public Completable getDisposables() {
        return this.disposables;
    }

    @NotNull
    public AdTypeConfig getConfig() {
        return this.config;
    }

    @Override
    public void setConfig(AdTypeConfig adTypeConfig) {
        this.config = adTypeConfig;
    }

}
