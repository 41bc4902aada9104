/*
 * Runs native ad loading: each requestAd call that passes the enable and placement checks creates
 * a load cycle, registers it in cycles and returns a Maybe of the ad. A cycle starts only when
 * canLoad passes. Visibility, connectivity and mediator-init events wired up in the constructor
 * start or stop all registered cycles again. Delivered ads are kept in loadedAds so their
 * impression revenue reaches observeRevenue, and so config changes and disabling can destroy them.
 * Both enable flags live in the toggle: enable and disable change only the client flag, and
 * updateConfig changes only the server flag.
 */
package app.ads.interstitial.controller;

import rewarded.control.RewardedToggle;
import app.nativead.config.NativeAdConfig;
import app.nativead.di.NativeAdDependencies;
import app.nativead.di.NativeAdModule;
import app.nativead.module.EasyNativeModule;
import ads.manager.InterstitialController;
import app.consentinfo.ConnectionManager;
import activity.visibility.VisibilityProvider;

import java.util.Iterator;
import java.util.List;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Default implementation of a {@link ConfigurableAdManager} for native ads.
 */
public final class AdController implements ConfigurableAdManager {

    @NotNull
    public final RewardedToggle toggle;
    @NotNull
    public final InterstitialController mediator;
    @NotNull
    public final VisibilityProvider applicationTracker;
    @NotNull
    public final ConnectionManager connectionManager;
    @NotNull
    public final NativeAdDependencies nativeAdLoader;
    @NotNull
    public NativeAdConfig config;
    /**
     * Fed by onNativeAdLoaded with an ad's revenue each time that ad emits state 2; callers only
     * see it read-only through revenue.
     */
    @NotNull
    public final PublishSubject<Double> revenueSubject;
    @NotNull
    public final Observable<Double> revenue;
    /**
     * Both lists are copy-on-write, so each loop here walks a snapshot. A cycle removed in
     * requestAd's doFinally, or an ad removed on state 5, during a loop does not throw
     * ConcurrentModificationException.
     */
    @NotNull
    public final List<LoadCycle> cycles;
    @NotNull
    public final List<NativeAdWrapper> loadedAds;

    public AdController(@NotNull NativeAdModule di) {
        this.toggle = di.getToggle();
        this.mediator = di.getMediatorNativeAdManager();
        this.applicationTracker = di.getApplicationTracker();
        this.connectionManager = di.getConnectionManager();
        this.nativeAdLoader = di.getLoadCycleDi();
        this.config = di.getInitialConfig();

        PublishSubject<Double> subject = PublishSubject.create();
        this.revenueSubject = subject;

        this.revenue = subject;
        this.cycles = new CopyOnWriteArrayList<>();
        this.loadedAds = new CopyOnWriteArrayList<>();

        // Destroys everything once ads get disabled
        this.toggle.observeEnabled()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(NotPredicate.INSTANCE)
                .doOnNext(new Consumer<Boolean>() {
                    // NotPredicate lets only false through, so destroyAll runs on the main thread
                    // each time the enabled flag reports off.
                    @Override
                    public final void accept(Boolean b) {
                        destroyAll();
                    }
                })
                .subscribe();

        // Visibility 101 starts every registered cycle and 100 stops them all; any other value, or
        // null, is ignored.
        this.applicationTracker.observeVisibility(true)
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public final void accept(Integer state) {
                        if (state != null && state == 101) {
                            startCycles();
                        } else if (state != null && state == 100) {
                            stopCycles();
                        }
                    }
                })
                .subscribe();

        // skip(1) drops the first connectivity value, so only later changes start or stop cycles;
        // a true value still has to pass canLoad inside startCycles.
        connectionManager.observeConnectivity()
                .skip(1L)
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public final void accept(Boolean isConnected) {
                        if (isConnected) {
                            startCycles();
                        } else {
                            stopCycles();
                        }
                    }
                })
                .subscribe();

        // canLoad requires the mediator to be initialized, so cycles registered earlier cannot
        // start until this completion calls startCycles. A failure is only logged.
        mediator.init()
                .doOnComplete(new Action() {
                    @Override
                    public final void run() {
                        startCycles();
                    }
                })
                .subscribe(new Action() {
                    @Override
                    public final void run() {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable error) {
                        EasyNativeModule.INSTANCE.info("Mediator initialization failed: " + error);
                    }
                });
    }

    @NotNull
    @Override
    public Observable<Double> observeRevenue() {
        return this.revenue;
    }

    @NotNull
    public NativeAdConfig getConfig() {
        return this.config;
    }

    /**
     * An equal config returns early, so pushing the same config again causes no toggle write and
     * no cycle update.
     */
    public void updateConfig(@NotNull NativeAdConfig value) {
        if (this.config.equals(value)) {
            return;
        }

        EasyNativeModule.INSTANCE.info("New config received: " + value);
        this.config = value;
        // Only the server flag is set from the config; the client flag set by enable and disable
        // is left as it is.
        this.toggle.setServerEnabled(value.isEnabled());
        Iterator<LoadCycle> cycleIterator = this.cycles.iterator();

        while (cycleIterator.hasNext()) {
            LoadCycle cycle = cycleIterator.next();
            cycle.updateConfig(value);
        }

        // Ads not yet shown whose placement got disabled are destroyed
        List<NativeAdWrapper> disabledAds = new ArrayList<>();
        // Matching ads are collected first and destroyed afterwards. For a BaseAd, destroy emits
        // state 5, and the subscriber added in onNativeAdLoaded answers that by removing the ad
        // from loadedAds.
        for (NativeAdWrapper ad : this.loadedAds) {
            if (!ad.isLoaded() && !value.isPlacementEnabled(ad.getPlacement())) {
                disabledAds.add(ad);
            }
        }

        for (NativeAdWrapper ad : disabledAds) {
            ad.destroy();
        }
    }

    @NotNull
    public Observable<Boolean> observeAvailable() {
        return this.toggle.observeEnabled();
    }

    /**
     * The checks run in a fixed order, and only the first failing one is logged. For example, with
     * the app in background and no connection, only the background message appears.
     */
    public final boolean canLoad() {

        if (!this.toggle.isServerEnabled()) {
            EasyNativeModule.INSTANCE.info("Load attempt failed: disabled on server.");
            return false;
        } else if (!this.toggle.isClientEnabled()) {
            EasyNativeModule.INSTANCE.info("Load attempt failed: disabled locally.");
            return false;
        } else if (!this.applicationTracker.isForeground()) {
            EasyNativeModule.INSTANCE.info("Load attempt failed: app in background.");
            return false;
        } else if (!this.mediator.isInitialized()) {
            EasyNativeModule.INSTANCE.info("Load attempt failed: mediator not initialized.");
            return false;
        } else if (!this.connectionManager.isNetworkConnected()) {
            EasyNativeModule.INSTANCE.info("Load attempt failed: no connection.");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Each cycle is destroyed but stays in cycles; a cycle leaves that list only through
     * requestAd's doFinally. Ads whose isLoaded is false are destroyed, then loadedAds is cleared,
     * so loaded ads stop being tracked here without a destroy call.
     */
    public final void destroyAll() {
        Iterator<LoadCycle> cycleIterator = this.cycles.iterator();

        while (cycleIterator.hasNext()) {
            LoadCycle cycle = cycleIterator.next();
            cycle.destroy();
        }

        List<NativeAdWrapper> notLoadedAds = new ArrayList<>();
        for (NativeAdWrapper ad : this.loadedAds) {
            if (!ad.isLoaded()) {
                notLoadedAds.add(ad);
            }
        }

        for (AdUnit adUnit : notLoadedAds) {
            adUnit.destroy();
        }

        this.loadedAds.clear();
    }

    /**
     * Returns an empty Maybe if either enable flag is off or the placement is disabled. Mediator,
     * visibility and connection are not checked here; they gate only the start of the new cycle.
     * The cycle is built from the current config, added to cycles and started right away if
     * canLoad passes, before anyone subscribes.
     */
    @NotNull
    public Maybe<AdUnit> requestAd(int orientation, @NotNull String placement) {
        EasyNativeModule.INSTANCE.info("Ad request attempt");
        if (!this.toggle.isServerEnabled()) {
            EasyNativeModule.INSTANCE.info("Ad request attempt failed: disabled on server.");
            return Maybe.empty();
        } else if (!this.toggle.isClientEnabled()) {
            EasyNativeModule.INSTANCE.info("Ad request attempt failed: disabled locally.");
            return Maybe.empty();
        } else if (!this.config.isPlacementEnabled(placement)) {
            EasyNativeModule.INSTANCE.info("Ad request attempt failed: placement " + placement + " disabled.");
            return Maybe.empty();
        } else {
            final LoadCycle cycle = new NativeAdLoader(this.nativeAdLoader, getConfig(), orientation, placement, null, null, 48, null);
            this.cycles.add(cycle);
            EasyNativeModule.INSTANCE.verbose("Register load cycle: " + cycle.hashCode());
            this.startCycle(cycle);
            // doFinally runs when the Maybe succeeds, completes empty, errors or is disposed, and
            // it removes and destroys the cycle. A cycle whose Maybe is never subscribed stays in
            // cycles.
            Maybe<NativeAdWrapper> observed = cycle.observeAd().doFinally(new Action() {
                @Override
                public final void run() {
                    cycles.remove(cycle);
                    cycle.destroy();
                    EasyNativeModule.INSTANCE.verbose("Unregister load cycle: " + cycle.hashCode());
                }
            });
            Function1<NativeAdWrapper, Unit> onLoaded = ad -> {
                onNativeAdLoaded(ad);
                return Unit.INSTANCE;
            };
            // A delivered ad is registered through onNativeAdLoaded before the subscriber receives
            // it, and AdExtractor then hands it on as an AdUnit.
            Maybe<AdUnit> result = observed
                    .doOnSuccess(new ActionConsumer<NativeAdWrapper>(onLoaded))
                    .map(AdExtractor.INSTANCE);
            return result;
        }
    }

    /**
     * Each call adds the ad and subscribes to its state: state 2 pushes the ad's revenue, state 5
     * drops it from loadedAds. For a BaseAd the subject replays its current state, so an ad
     * already in state 2 reports revenue at once.
     */
    public final void onNativeAdLoaded(final NativeAdWrapper ad) {
        this.loadedAds.add(ad);
        ad.observeState().doOnNext(new Consumer<Integer>() {
            @Override
            public final void accept(Integer state) {
                if ((state != null) && (state == 2)) {
                    revenueSubject.onNext(ad.getImpressionData().getRevenue());
                } else if ((state != null) && (state == 5)) {
                    loadedAds.remove(ad);
                }

            }
        }).subscribe();
    }

    /**
     * Sets only the client flag. requestAd and canLoad then refuse, and destroyAll runs if the
     * toggle's observeEnabled emits false.
     */
    @Override
    public void disable() {
        this.toggle.setClientEnabled(false);
    }

    @Override
    public void enable() {
        this.toggle.setClientEnabled(true);
    }

    /**
     * Used for one new cycle. When canLoad fails, the cycle stays registered but unstarted until
     * startCycles runs.
     */
    public final void startCycle(LoadCycle cycle) {
        EasyNativeModule.INSTANCE.info("Load cycle attempt");
        if (!this.canLoad()) {
            return;
        }

        cycle.start();
    }

    /**
     * Stops every registered cycle without a canLoad check, so losing visibility or connection
     * always halts loading.
     */
    public final void stopCycles() {
        Iterator<LoadCycle> cycleIterator = this.cycles.iterator();

        while (cycleIterator.hasNext()) {
            LoadCycle cycle = cycleIterator.next();
            cycle.stop();
        }

    }

    /**
     * Starts every registered cycle only when canLoad passes. With no registered cycles it only
     * logs, because cycles exist only while requests are pending.
     */
    public final void startCycles() {
        EasyNativeModule.INSTANCE.info("Load cycles attempt");
        if (!this.canLoad()) {
            return;
        }

        if (cycles.isEmpty()) {
            EasyNativeModule.INSTANCE.info("Load attempts failed: no active load cycles");
            return;
        }

        Iterator<LoadCycle> cycleIterator = this.cycles.iterator();

        while (cycleIterator.hasNext()) {
            LoadCycle cycle = cycleIterator.next();
            cycle.start();
        }

    }
}
