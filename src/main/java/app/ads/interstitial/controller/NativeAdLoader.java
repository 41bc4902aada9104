/*
 * Loads one native ad through the mediator and hands it out once through a MaybeSubject, retrying
 * after failures. start checks canLoad, marks the loader as loading and runs loadMediator on the
 * main thread. The mediator result lands in loadedAd, and finishLoad then emits the ad, schedules
 * a retry whose delay comes from retryTimeout, or, when canceled, destroys the ad and completes
 * the subject. The loading flag, loadedAd and the two disposables are shared state cleared by
 * finishLoad and setLoading. destroy, or a config that disables the placement, ends the cycle for
 * good, because a finished subject makes canLoad refuse.
 */
package app.ads.interstitial.controller;

import app.ads.AdType;
import ads.bid.result.Bid;
import ads.manager.InterstitialController;
import app.mediation.mopub.nativead.NativeAdParams;
import app.mediation.mopub.nativead.NativeResult;
import app.ads.model.Identifiable;
import app.ads.model.UuidId;
import app.nativead.config.NativeAdConfig;
import app.nativead.di.NativeAdDependencies;
import app.nativead.module.EasyNativeModule;
import app.ads.nativecache.reporting.ImpressionReporter;
import rewarded.control.RetryTimeout;
import rewarded.control.StrategyRetryTimeout;
import app.ads.state.MainThreadKt;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.MaybeSubject;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * - Accepts updates of native config
 * - Load with mediator
 * If fails - wait with rules and load anyway (if config is still enabled)
 */
public final class NativeAdLoader implements LoadCycle {

    public final int adSlot;
    public final String placement;
    public final Identifiable impressionId;
    public final RetryTimeout retryTimeout;

    public final ImpressionReporter impressionReporter;
    public final InterstitialController mediator;

    public final String logTag;

    /**
     * Single-shot result: once it has succeeded or completed, canLoad refuses every later start.
     */
    public final MaybeSubject<NativeAdWrapper> adSubject;
    @NotNull
    public final Maybe<NativeAdWrapper> adObservable;

    /**
     * Subscription to the current mediator request; setLoading(false) disposes and clears it so a
     * late result cannot reach finishLoad.
     */
    public Disposable mediatorDisposable;
    /**
     * Pending retry timer from scheduleCache; start and destroy cancel it.
     */
    public Disposable cacheDisposable;

    @NotNull
    public NativeAdConfig config;
    /**
     * Set by the mediator success callback and taken back to null by finishLoad.
     */
    public NativeAdWrapper loadedAd;

    /**
     * True from start until finishLoad; loadMediator and finishLoad do nothing while it is false.
     */
    public volatile boolean loading;

    /**
     * Cleared by stop; a retry timer that fires while it is false does not restart loading.
     */
    public volatile boolean started;

    public NativeAdLoader(@NotNull NativeAdDependencies di, @NotNull NativeAdConfig initialConfig, int adSlot,
            @NotNull String placement, @NotNull Identifiable impressionId, @NotNull RetryTimeout retryTimeout) {
        this.adSlot = adSlot;
        this.placement = placement;
        this.impressionId = impressionId;
        this.retryTimeout = retryTimeout;
        impressionReporter = di.getLogger();
        mediator = di.getMediatorNativeAdManager();
        logTag = "[" + impressionId.getId() + "]";
        config = initialConfig;
        adSubject = MaybeSubject.create();
        adObservable = adSubject;
    }

    /**
     * Uses a new impression id (bit 0x10) and a strategy based retry timeout (bit 0x20)
     * for the arguments flagged in {@code defaultsMask}.
     */
    public NativeAdLoader(NativeAdDependencies di, NativeAdConfig initialConfig, int adSlot, String placement,
            Identifiable impressionId, RetryTimeout retryTimeout, int defaultsMask, DefaultConstructorMarker marker) {
        // For example, a mask of 0x30 replaces both impressionId and retryTimeout, while 0x10
        // replaces only the id; the StrategyRetryTimeout takes its strategy from initialConfig.
        this(di, initialConfig, adSlot, placement,
                (defaultsMask & 0x10) != 0 ? new UuidId() : impressionId,
                (defaultsMask & 0x20) != 0
                        ? new StrategyRetryTimeout(initialConfig.getRetryStrategy(), di.getConnectionManager(), di.getApplicationTracker())
                        : retryTimeout);
    }

    @Override
    @NotNull
    public Maybe<NativeAdWrapper> observeAd() {
        return adObservable;
    }

    /**
     * Refuses while a request is in flight, while an ad is held, or after the subject ended with
     * an ad or through cancellation.
     */
    public final boolean canLoad() {
        if (loading) {
            EasyNativeModule.INSTANCE.info(logTag + " Load attempt failed: already loading.");
            return false;
        } else if (loadedAd != null) {
            EasyNativeModule.INSTANCE.info(logTag + " Load attempt failed: already loaded.");
            return false;
        } else if (adSubject.hasComplete() || adSubject.hasValue()) {
            EasyNativeModule.INSTANCE.info(logTag + " Load attempt failed: already finished.");
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void updateConfig(@NotNull NativeAdConfig value) {
        // Equal configs are ignored, so the retry strategy is only pushed to retryTimeout on a
        // real change.
        if (Intrinsics.areEqual(config, value)) return;

        if (!value.isPlacementEnabled(placement)) {
            // Stop and destroy because there is no possibility to load anymore
            destroy();
        } else {
            config = value;
            retryTimeout.setStrategy(value.getRetryStrategy());
        }
    }

    @Override
    public void destroy() {
        // stop clears started and cancelScheduledCache drops the pending timer, so no retry can
        // restart the cycle after destroy.
        stop();
        cancelScheduledCache();

        // An in-flight load is ended here; ending it completes the subject and destroys any
        // ad it holds. Otherwise the subject is completed directly.
        if (loading) {
            EasyNativeModule.INSTANCE.info(logTag + " Load cycle destroyed");
            finishLoad(true);
        } else {
            adSubject.onComplete();
        }
    }

    public final void cancelScheduledCache() {
        Disposable disposable = cacheDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        cacheDisposable = null;
    }

    public final void finishLoad(boolean isCanceled) {
        // Only the first finish of a load cycle acts; later calls return at once.
        if (!loading) return;

        EasyNativeModule.INSTANCE.info(logTag + " Load cycle finished: " + impressionId);
        // setLoading(false) disposes the mediator subscription before the outcome is handled.
        setLoading(false);

        NativeAdWrapper adExt = loadedAd;
        loadedAd = null;
        // Four outcomes: an ad without cancel is emitted and retryTimeout is reset; an ad with
        // cancel is destroyed and the subject completes; no ad without cancel schedules a retry;
        // no ad with cancel completes.
        if (adExt != null) {
            impressionReporter.onAdCached(adExt.getImpressionData());
            if (!isCanceled) {
                retryTimeout.reset();
                adSubject.onSuccess(adExt);
            } else {
                // The ad is destroyed on the main thread, directly if already there, otherwise
                // through a Completable subscribed on the Android main-thread scheduler.
                if (MainThreadKt.isMainThread()) {
                    adExt.destroy();
                } else {
                    Completable
                        .fromAction(new DestroyAdRunnable(adExt))
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe();
                }
                adSubject.onComplete();
            }
        } else {
            impressionReporter.onAdFailed(impressionId);
            if (!isCanceled) {
                // The subject stays open, so the retry can still deliver an ad.
                scheduleCache();
            } else {
                adSubject.onComplete();
            }
        }
    }

    public final void loadMediator(Bid bid) {
        // This may run later, posted from start, after destroy has already ended the load; the
        // check drops such a stale call.
        if (!loading) return;

        EasyNativeModule.INSTANCE.verbose(logTag + " Load Mediator block with bid: " + bid);
        // A mediator that is not ready counts as a failed attempt, so finishLoad(false) schedules
        // a retry.
        if (!mediator.isReady(AdType.NATIVE)) {
            EasyNativeModule.INSTANCE.info(logTag + " Mediator disabled or not ready");
            finishLoad(false);
            return;
        }

        // start always passes a null bid. Results are observed on the main thread; a non-success
        // result or an error leaves loadedAd null, which finishLoad treats as a failure.
        mediatorDisposable = mediator
            .loadInterstitial(impressionId, new NativeAdParams(adSlot, bid, placement))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                result -> {
                    EasyNativeModule.INSTANCE.info(logTag + " Mediator finished with " + result);
                    if (result instanceof NativeResult.NativeSuccess) {
                        loadedAd = ((NativeResult.NativeSuccess) result).getNativeAd();
                    }
                    finishLoad(false);
                }, error -> {
                    EasyNativeModule.INSTANCE.error(logTag + " Mediator finished with exception", error);
                    finishLoad(false);
                }
            );
    }

    public final void scheduleCache() {
        // Each failure asks retryTimeout for the next delay, in milliseconds.
        long delay = retryTimeout.nextDelay();
        EasyNativeModule.INSTANCE.verbose(logTag + " Schedule cache in: " + delay);
        // RxJava's timer fires off the main thread by default; start then posts loadMediator to
        // the main thread.
        cacheDisposable = Completable.timer(delay, TimeUnit.MILLISECONDS)
            .doOnComplete(() -> {
                // Restarts only if stop has not been called meanwhile; start checks canLoad again.
                if (started) start();
            })
            .subscribe();
    }

    public final void setLoading(boolean value) {
        // Only turning loading off disposes the mediator subscription; loadMediator sets a new one
        // after loading is turned on.
        if (!value) {
            Disposable disposable = mediatorDisposable;
            if (disposable != null) {
                disposable.dispose();
            }
            mediatorDisposable = null;
        }
        loading = value;
    }

    @Override
    public void start() {
        // started is set only after canLoad passes, so a refused start does not mark the loader as
        // started.
        if (!canLoad()) return;

        started = true;
        // A manual start replaces any pending retry timer.
        cancelScheduledCache();
        setLoading(true);

        EasyNativeModule.INSTANCE.info(logTag + " Load cycle started");
        impressionReporter.onAdRequested(impressionId);

        // Mediator calls run on the main thread; off it, the call is posted there and runs later.
        if (MainThreadKt.isMainThread()) {
            loadMediator(null);
        } else {
            Completable.fromAction(() -> loadMediator(null))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();
        }
    }

    @Override
    public void stop() {
        EasyNativeModule.INSTANCE.info(logTag + " Load cycle stopped");
        // Only clears started: an in-flight request still delivers its result, but a failure's
        // retry timer will not restart loading.
        started = false;
    }
}
