/*
 * Drives one on-screen banner that alternates between two ad cycles, keyed by serials 1 and 2.
 * startLoadCycle loads only the active cycle, switchActiveCycle flips which cycle that is, and
 * onSwapRequest shows whichever cycle was not shown last. showBanner claims the showing flag,
 * builds a BannerContainer in the activity's layout and starts loading; hide tears all of that
 * down again. The cycles receive this object as their callbacks, and streams subscribed in the
 * constructor (connectivity, toggles, mediator init, app visibility) trigger loads or a hide.
 * hide, onSwapRequest and showBanner's view work run on the main thread, reposting themselves
 * there when called from another thread.
 */
package ads.banner.controller;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.FrameLayout;

import com.lorrafen.sudoku.R;
import ads.bid.result.BidRequester;
import app.core.ads.display.banner.BannerAd;
import app.core.ads.display.banner.BannerContainer;
import com.sdk.ads.format.banner.BannerController;
import app.core.ads.display.banner.BannerPosition;
import com.sdk.ads.format.banner.logger.BannerLogger;
import app.banner.config.BannerConfig;
import com.sdk.ads.format.banner.di.BannerDependencies;
import banner.log.BannerLog;
import banner.timer.RepeatingTimer;
import banner.timer.Timer;
import rewarded.control.RetryTimeout;
import rewarded.control.RewardedToggle;
import ads.analytics.impression.ImpressionIdManager;
import app.ads.model.AdInfo;
import banner.BannerProvider;
import app.ads.state.MainThreadKt;
import app.time.Calendar2;
import app.consentinfo.ConnectionManager;
import activity.lifecycle.ActivityLifecycle;
import activity.visibility.VisibilityProvider;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.MapsKt;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BannerController2 implements BannerController, BannerCallbacks {
    /**
     * Read only to get the banner height dimension.
     */
    public final Resources resources;
    /**
     * Tells startLoadCycle whether the app is in the foreground, emits the visibility states that
     * trigger loads, and is handed to cycleScheduler.
     */
    public final VisibilityProvider foreground;
    /**
     * Supplies the host activity for showBanner and the lifecycle events followed while the banner
     * is showing.
     */
    public final ActivityLifecycle activityProvider;
    public final ConnectionManager connectivity;
    /**
     * Holds the pre-bid manager from the dependencies; it is shared by both cycles and gets each
     * new config's pre-bid auction settings.
     */
    public final BidRequester settingsStore;
    /**
     * Mediator banner manager: its init completion triggers the first load, its initialised state
     * is checked before every load, it gets the container on show and is unregistered on hide.
     */
    public final ads.manager.BannerController mediator;
    /**
     * Holds the post-bid manager; it gets the container on show, its strategy from each new
     * config, and is unregistered on hide.
     */
    public final BannerProvider viewability;
    public final BannerLogger logger;
    /**
     * Supplies the delay before a retried load and is reset whenever the active cycle switches.
     */
    public final RetryTimeout refreshTimer;
    /**
     * Server and client enable flags; both must be on for a show or a load, and the server flag
     * follows config.isEnabled().
     */
    public final RewardedToggle toggles;

    /**
     * Config used until setConfig supplies a different one; both cycles are built with it.
     */
    public final BannerConfig defaultConfig;
    public final Calendar2 adLoaderFactory;
    /**
     * Current config; setConfig replaces it only when the new value is not equal to it.
     */
    @NotNull
    public BannerConfig config;

    /**
     * True from a successful show claim until hide finishes; getAndSet in showBanner makes a
     * second show fail instead of building a second container.
     */
    public final AtomicBoolean showing = new AtomicBoolean(false);
    /**
     * Subscription to the host activity's lifecycle events; disposed and cleared by hide.
     */
    public Disposable activityDisposable;
    /**
     * Container the cycles draw into; created on show, destroyed and cleared on hide.
     */
    public BannerContainer banner;
    /**
     * Serial of the cycle most recently shown by a swap, or null before the first swap and after
     * hide; onSwapRequest picks the other serial next.
     */
    public Integer pendingSerial;

    /**
     * Handed to both cycles (cast to Subject) so they push load events into it; callers read the
     * same object through loadStream.
     */
    public final PublishSubject<Double> loadSubject = PublishSubject.create();
    @NotNull
    public final Observable<Double> loadStream = loadSubject;

    /**
     * Fed by onImpression; exposed to callers only as the Observable impressionStream.
     */
    public final PublishSubject<AdInfo> impressionSubject = PublishSubject.create();
    @NotNull
    public final Observable<AdInfo> impressionStream = impressionSubject;

    /**
     * Holds the two cycles built in the constructor under keys 1 and 2; mapOf keeps insertion
     * order, so iteration visits 1 before 2.
     */
    public final Map<Integer, app.sdk.ads.display.banner.controller.BannerController> adCycles;
    /**
     * Serial of the cycle startLoadCycle loads; starts at 1 and is flipped by selectNextCycle.
     */
    public int activeIndex;

    /**
     * Repeating [BannerNeeded] timer started on show; stopped and restarted with the activity's
     * lifecycle events, and stopped and cleared on hide.
     */
    public Timer pendingTimer;

    /**
     * Timer whose expiry calls onSwapRequest; started with the shown ad's display time, paused and
     * resumed with the activity, and stopped on hide.
     */
    public final SwapTimerController swapScheduler;

    /**
     * Function reference that lets swapScheduler call onSwapRequest on the given controller;
     * invoke returns Unit as Function0 requires.
     */
    private static class SwapRequestAction extends FunctionReferenceImpl implements Function0 {
        SwapRequestAction(@NotNull BannerController2 presenter) {
            super(0, presenter, BannerController2.class, "onSwapRequest", "onSwapRequest()V", 0);
        }

        @Override
        public Unit invoke() {
            runSwapRequest();
            return Unit.INSTANCE;
        }

        void runSwapRequest() {
            ((BannerController2) this.receiver).onSwapRequest();
        }
    }

    /**
     * Delay timer whose expiry calls startLoadCycle; it carries both retry and pre-cache delays,
     * and while it has an active timer startLoadCycle will not load.
     */
    public final DelayedTimerController cycleScheduler;

    /**
     * Same reference pattern as SwapRequestAction, but it targets startLoadCycle for
     * cycleScheduler.
     */
    private static class LoadCycleAction extends FunctionReferenceImpl implements Function0 {
        LoadCycleAction(@NotNull BannerController2 presenter) {
            super(0, presenter, BannerController2.class, "startLoadCycle", "startLoadCycle()V", 0);
        }

        @Override
        public Unit invoke() {
            runLoadCycle();
            return Unit.INSTANCE;
        }

        void runLoadCycle() {
            ((BannerController2) this.receiver).startLoadCycle();
        }
    }

    public BannerController2(@NotNull BannerDependencies di) {
        this.resources = di.getResources();
        this.foreground = di.getApplicationTracker();
        this.activityProvider = di.getActivityTracker();
        this.connectivity = di.getConnectionManager();
        this.settingsStore = di.getPreBidManager();
        this.mediator = di.getMediatorBannerManager();
        this.viewability = di.getPostBidManager();
        this.logger = di.getLogger();
        this.refreshTimer = di.getAdRetryTimeout();
        this.toggles = di.getToggle();
        this.defaultConfig = di.getInitialConfig();
        this.adLoaderFactory = di.getCalendar();
        // config starts equal to defaultConfig, so the cycles built next receive it through
        // getConfig().
        this.config = this.defaultConfig;
        // Both cycles get identical dependencies, the shared load subject and this object as
        // callbacks; they differ only in serial and in having their own ImpressionIdManager.
        Pair<Integer, app.sdk.ads.display.banner.controller.BannerController>[] cyclePairs = new Pair[2];
        Integer firstSerial = 1;
        cyclePairs[0] = TuplesKt.to(firstSerial,
                new app.sdk.ads.display.banner.controller.BannerController(
                        this.adLoaderFactory,
                        getConfig(),
                        1,
                        this.settingsStore,
                        this.mediator,
                        this.viewability,
                        this.logger,
                        (Subject) this.loadStream,
                        this,
                        new ImpressionIdManager(BannerLog.instance))
        );
        cyclePairs[1] = TuplesKt.to(2,
                new app.sdk.ads.display.banner.controller.BannerController(
                        this.adLoaderFactory,
                        getConfig(),
                        2,
                        this.settingsStore,
                        this.mediator,
                        this.viewability,
                        this.logger,
                        (Subject) this.loadStream,
                        this,
                        new ImpressionIdManager(BannerLog.instance))
        );
        // mapOf over the pair array keeps order 1 then 2, which getImpressionData relies on to
        // prefer cycle 1.
        this.adCycles = MapsKt.mapOf(cyclePairs);
        // Cycle 1 is the first one loaded.
        this.activeIndex = 1;

        // The schedulers are created after the cycles, and each holds a function reference back
        // into this controller.
        this.swapScheduler = new SwapTimerController(new SwapRequestAction(this));
        this.cycleScheduler = new DelayedTimerController(this.foreground, new LoadCycleAction(this));

        // skip(1) drops the first emitted value, so only later changes act; of those, only a true
        // value starts a load attempt.
        this.connectivity.observeConnectivity()
                .skip(1L)
                .filter(TruePredicate.INSTANCE)
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public final void accept(Boolean connected) {
                        startLoadCycle();
                    }
                })
                .subscribe();

        // Also skips the first value; a later false value hides the banner.
        this.toggles.observeEnabled()
                .skip(1L)
                .filter(FalsePredicate.INSTANCE)
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public final void accept(Boolean enabled) {
                        hide();
                    }
                })
                .subscribe();

        // startLoadCycle refuses to load until the mediator is initialised, so init completion
        // triggers the first real attempt.
        this.mediator.init()
                .doOnComplete(new Action() {
                    @Override
                    public final void run() {
                        startLoadCycle();
                    }
                }).subscribe();

        // Only visibility state 101 triggers a load attempt; the null check comes first so a null
        // state is never unboxed.
        this.foreground.observeVisibility(true)
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public final void accept(Integer state) {
                        if (state != null && state.intValue() == 101) {
                            startLoadCycle();
                        }
                    }
                })
                .subscribe();
    }

    @Override
    @NotNull
    public Observable<Double> getLoadObservable() {
        return this.loadStream;
    }

    /**
     * Forwards a cycle's impression to impressionStream subscribers.
     */
    @Override
    public void onImpression(@NotNull AdInfo impressionData) {
        this.impressionSubject.onNext(impressionData);
    }

    /**
     * Hands the swap to swapScheduler, whose action ends in onSwapRequest.
     */
    @Override
    public void requestSwap() {
        this.swapScheduler.swapIfNoTimer();
    }

    @Override
    @Nullable
    public AdInfo getImpressionData() {
        // Collects the current ad info of each cycle that has one, in order 1 then 2, and returns
        // the first or null. E.g. cycle 1 has none and cycle 2 has some: cycle 2's info is
        // returned.
        Iterable<app.sdk.ads.display.banner.controller.BannerController> cycles = this.adCycles.values();
        ArrayList<AdInfo> impressions = new ArrayList<>();
        Iterator<app.sdk.ads.display.banner.controller.BannerController> iterator = cycles.iterator();
        while (iterator.hasNext()) {
            AdInfo adInfo = iterator.next().getCurrentAdInfo();
            if (adInfo != null) {
                impressions.add(adInfo);
            }
        }
        return (AdInfo) kotlin.collections.CollectionsKt.firstOrNull(impressions);
    }

    @Override
    @NotNull
    public Observable<AdInfo> getImpressionObservable() {
        return this.impressionStream;
    }

    @Override
    public void switchActiveCycle() {
        // The other cycle becomes the target of the next load, and the retry timeout is reset so
        // its delays start over.
        selectNextCycle();
        this.refreshTimer.reset();
    }

    @Override
    public void scheduleRetry() {
        // The next retry delay comes from refreshTimer; cycleScheduler runs startLoadCycle when it
        // expires.
        long nextDelay = this.refreshTimer.nextDelay();
        BannerLog.instance.verbose("Schedule cache in " + nextDelay);
        this.cycleScheduler.start(nextDelay);
    }

    @Override
    public void hide() {
        // Off the main thread the same teardown is posted to the main thread, so showing stays
        // true until it runs.
        BannerLog.instance.info("Hide attempt");
        // Nothing to undo when the banner is not showing.
        if (!this.showing.get()) {
            BannerLog.instance.debug("Hide attempt failed: already hidden");
        } else if (MainThreadKt.isMainThread()) {
            // Clearing the shown serial makes the next swap start again from activeIndex.
            this.pendingSerial = null;
            // Each cycle stops any auction in progress and hides its banner before the shared
            // container is destroyed.
            for (Map.Entry<Integer, app.sdk.ads.display.banner.controller.BannerController> only : this.adCycles.entrySet()) {
                app.sdk.ads.display.banner.controller.BannerController ad = only.getValue();
                ad.interruptAuction(true);
                ad.hideBanner();
            }

            // Stopping both schedulers keeps a pending swap or load from firing after the
            // container is gone.
            this.cycleScheduler.stop();
            this.swapScheduler.stop();
            Timer timer = this.pendingTimer;
            if (timer != null) {
                timer.stop();
            }

            this.pendingTimer = null;
            // Detaches the two managers that received the container in showBanner.
            this.mediator.unregister();
            this.viewability.unregister();
            BannerContainer bannerAd = this.banner;
            if (bannerAd != null) {
                bannerAd.destroy();
            }

            this.banner = null;
            // Null-checked because the subscription is made only in the main-thread part of a
            // show.
            Disposable disposable = this.activityDisposable;
            if (disposable != null) {
                disposable.dispose();
            }

            this.activityDisposable = null;
            // Cleared last; until this point, showBanner keeps failing with "already showing".
            this.showing.set(false);
        } else {
            // Same teardown steps as the branch above, run on the main-thread scheduler.
            Completable.fromAction(new Action() {
                @Override
                public final void run() {
                    pendingSerial = null;
                    for (Map.Entry<Integer, app.sdk.ads.display.banner.controller.BannerController> entry : adCycles.entrySet()) {
                        app.sdk.ads.display.banner.controller.BannerController ad = entry.getValue();
                        ad.interruptAuction(true);
                        ad.hideBanner();
                    }

                    cycleScheduler.stop();
                    swapScheduler.stop();
                    Timer timer = pendingTimer;
                    if (timer != null) {
                        timer.stop();
                    }

                    pendingTimer = null;
                    mediator.unregister();
                    viewability.unregister();
                    BannerContainer bannerAd = banner;
                    if (bannerAd != null) {
                        bannerAd.destroy();
                    }

                    banner = null;
                    Disposable disposable = activityDisposable;
                    if (disposable != null) {
                        disposable.dispose();
                    }

                    activityDisposable = null;
                    showing.set(false);
                }
            }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
        }

    }

    @Override
    public void disable() {
        // Client-side switch, checked by both startLoadCycle and showBanner.
        this.toggles.setClientEnabled(false);
    }

    @Override
    public void enable() {
        this.toggles.setClientEnabled(true);
    }

    @NotNull
    public BannerConfig getConfig() {
        return this.config;
    }

    @Override
    public void setConfig(@NotNull BannerConfig value) {
        // An equal config is ignored; a new one updates the server toggle, retry strategy, pre-bid
        // and post-bid settings, then both cycles.
        if (!Intrinsics.areEqual(this.config, value)) {
            this.config = value;
            this.toggles.setServerEnabled(value.isEnabled());
            this.refreshTimer.setStrategy(value.getRetryStrategy());
            this.settingsStore.updateConfig(value.getPreBidAuctionConfig());
            this.viewability.setStrategy(value.getPostBidConfig());
            Iterator<Map.Entry<Integer, app.sdk.ads.display.banner.controller.BannerController>> iterator = this.adCycles.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<Integer, app.sdk.ads.display.banner.controller.BannerController> entry = iterator.next();
                entry.getValue().setConfig(value);
            }

        }
    }

    // Shows the cycle other than the one shown last, or the active one if none was shown yet.
    public final void onSwapRequest() {
        // Off the main thread, the identical steps are posted to the main thread in the else
        // branch below.
        if (MainThreadKt.isMainThread()) {
            Integer pendingSerial = this.pendingSerial;
            // Picks the serial to show: a null pending serial shows activeIndex, 1 shows 2, 2
            // shows 1, and any other value is logged and falls back to 1. E.g. pendingSerial 2
            // gives 1.
            int showAdCycleNumber = 2;
            if (pendingSerial == null) {
                showAdCycleNumber = this.activeIndex;
            } else if (pendingSerial.intValue() != 1) {
                if (pendingSerial.intValue() != 2) {
                    BannerLog.instance.error("Unknown ad cycle serial number: " + pendingSerial);
                }
                showAdCycleNumber = 1;
            }
            app.sdk.ads.display.banner.controller.BannerController adCycle = this.adCycles.get(showAdCycleNumber);
            if (adCycle == null) {
                BannerLog.instance.error("Swap failed: adCycle is null");
            } else {
                BannerLog.instance.debug("Swapping to show [" + showAdCycleNumber + "] cycle");
                // If showBanner returns false, pendingSerial and all timers stay as they were.
                if (adCycle.showBanner()) {
                    BannerLog.instance.verbose("Swap success");
                    // Records the shown cycle so the next swap picks the other one.
                    this.pendingSerial = showAdCycleNumber;
                    SwapTimerController swapScheduler = this.swapScheduler;
                    BannerConfig config = getConfig();
                    BannerAd banner = adCycle.getBanner();
                    AdInfo ad = banner != null ? banner.getAdInfo() : null;
                    // Display time depends on the shown ad's network; null is passed when the
                    // cycle has no banner or no ad info.
                    swapScheduler.start(config.getTimeShowMillis(ad != null ? ad.getNetwork() : null));
                    // Only the shown cycle stays visible; every other serial is hidden.
                    Iterator<Map.Entry<Integer, app.sdk.ads.display.banner.controller.BannerController>> iterator = this.adCycles.entrySet().iterator();

                    while (iterator.hasNext()) {
                        Map.Entry<Integer, app.sdk.ads.display.banner.controller.BannerController> entry = iterator.next();
                        int serial = entry.getKey().intValue();
                        app.sdk.ads.display.banner.controller.BannerController cycle = entry.getValue();
                        if (serial != showAdCycleNumber) {
                            cycle.hideBanner();
                        }
                    }

                    // Schedules the next load after the pre-cache delay, through cycleScheduler
                    // into startLoadCycle.
                    long next = this.getConfig().getPrecacheTimeLoadMillis();
                    BannerLog.instance.verbose("Schedule pre cache load in " + next);
                    this.cycleScheduler.start(next);
                } else {
                    BannerLog.instance.debug("Swap skipped");
                }
            }
        } else {
            // Posted copy of the swap steps above, run on the main-thread scheduler.
            Completable.fromAction(new Action() {
                        @Override
                        public final void run() {
                            Integer pendingSerial = BannerController2.this.pendingSerial;
                            int showAdCycleNumber = 2;
                            if (pendingSerial == null) {
                                showAdCycleNumber = BannerController2.this.activeIndex;
                            } else if (pendingSerial.intValue() != 1) {
                                if (pendingSerial.intValue() != 2) {
                                    BannerLog.instance.error("Unknown ad cycle serial number: " + pendingSerial);
                                }
                                showAdCycleNumber = 1;
                            }
                            app.sdk.ads.display.banner.controller.BannerController adCycle = BannerController2.this.adCycles.get(showAdCycleNumber);
                            if (adCycle == null) {
                                BannerLog.instance.error("Swap failed: adCycle is null");
                            } else {
                                BannerLog.instance.debug("Swapping to show [" + showAdCycleNumber + "] cycle");
                                if (adCycle.showBanner()) {
                                    BannerLog.instance.verbose("Swap success");
                                    BannerController2.this.pendingSerial = showAdCycleNumber;
                                    SwapTimerController swapScheduler = BannerController2.this.swapScheduler;
                                    BannerConfig config = BannerController2.this.getConfig();
                                    BannerAd banner = adCycle.getBanner();
                                    AdInfo ad = banner != null ? banner.getAdInfo() : null;
                                    swapScheduler.start(config.getTimeShowMillis(ad != null ? ad.getNetwork() : null));
                                    Iterator<Map.Entry<Integer, app.sdk.ads.display.banner.controller.BannerController>> iterator = BannerController2.this.adCycles.entrySet().iterator();

                                    while (iterator.hasNext()) {
                                        Map.Entry<Integer, app.sdk.ads.display.banner.controller.BannerController> entry = iterator.next();
                                        int serial = entry.getKey().intValue();
                                        app.sdk.ads.display.banner.controller.BannerController cycle = entry.getValue();
                                        if (serial != showAdCycleNumber) {
                                            cycle.hideBanner();
                                        }
                                    }

                                    long next = BannerController2.this.getConfig().getPrecacheTimeLoadMillis();
                                    BannerLog.instance.verbose("Schedule pre cache load in " + next);
                                    BannerController2.this.cycleScheduler.start(next);
                                } else {
                                    BannerLog.instance.debug("Swap skipped");
                                }
                            }
                        }
                    }
            ).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
        }

    }

    @Override
    public int getBannerHeight() {
        // Pixel height from a dimension resource; showBanner refuses a height of zero or less.
        return this.resources.getDimensionPixelSize(R.dimen.banner_height);
    }

    @Override
    public void show(@NotNull String placement, @NotNull BannerPosition position, int cycleIndex) {
        // No explicit layout here, so showBanner falls back to the activity's content view.
        showBanner(placement, position, null, cycleIndex);
    }

    @Override
    public void show(@NotNull String placement, @NotNull BannerPosition position, @Nullable FrameLayout layout) {
        // Explicit layout, with 0 passed as the container's index argument.
        showBanner(placement, position, layout, 0);
    }

    /**
     * Makes the first serial that differs from activeIndex the active one. With keys 1 and 2 this
     * toggles, e.g. 1 → 2 → 1. If no other key exists, it logs an error and leaves activeIndex
     * unchanged.
     */
    public final void selectNextCycle() {
        Integer newCycle = null;
        Iterator<Integer> iterator = this.adCycles.keySet().iterator();

        while (iterator.hasNext()) {
            Integer serial = iterator.next();
            if (serial.intValue() != this.activeIndex) {
                newCycle = serial;
                break;
            }
        }

        if (newCycle == null) {
            BannerLog.instance.error("Can't swap active ad cycles, no new ad cycle");
        } else {
            int oldCycle = this.activeIndex;
            this.activeIndex = newCycle.intValue();
            BannerLog.instance.verbose("Swap active ad cycle: " + oldCycle + "->" + newCycle);
        }
    }

    public final void startLoadCycle() {
        // Guards are checked in order and the first failure is logged: server toggle, client
        // toggle, showing, foreground, mediator initialised, network, and no delayed load pending.
        BannerLog.instance.verbose("Load attempt");
        if (!this.toggles.isServerEnabled()) {
            BannerLog.instance.verbose("Load attempt failed: disabled on server");
        } else if (!this.toggles.isClientEnabled()) {
            BannerLog.instance.verbose("Load attempt failed: disabled locally");
        } else if (!this.showing.get()) {
            BannerLog.instance.verbose("Load attempt failed: not showing");
        } else if (!this.foreground.isForeground()) {
            BannerLog.instance.verbose("Load attempt failed: app in background");
        } else if (!this.mediator.isInitialized()) {
            BannerLog.instance.verbose("Load attempt failed: mediator not initialized");
        } else if (!this.connectivity.isNetworkConnected()) {
            BannerLog.instance.verbose("Load attempt failed: no connection");
        } else if (this.cycleScheduler.hasActiveTimer()) {
            BannerLog.instance.verbose("Load attempt failed: delayed load in progress");
        } else {
            // Only the active cycle is loaded.
            app.sdk.ads.display.banner.controller.BannerController adCycle = this.adCycles.get(this.activeIndex);
            if (adCycle == null) {
                BannerLog.instance.error("Load attempt failed: no ad cycle to load");
            } else {
                adCycle.loadBanner();
            }

        }
    }

    // Follows the lifecycle events of the activity the banner is attached to.
    public final void subscribeActivityEvents(Activity activity) {
        // Only events for this activity pass: 102 resumes the swap timer and restarts the
        // banner-needed timer, 200 pauses and stops them, and 202 hides.
        this.activityDisposable = this.activityProvider.observeLifecycleEvents()
                .filter(new ActivityMatcher(activity))
                .doOnNext(new Consumer<Pair<Integer, ? extends Activity>>() {
                    @Override
                    public final void accept(Pair<Integer, ? extends Activity> pair) {
                        int event = pair.component1().intValue();
                        switch (event) {
                            case 102:
                                swapScheduler.resume();
                                Timer startedTimer = pendingTimer;
                                if (startedTimer != null) {
                                    startedTimer.start();
                                }

                                break;
                            case 200:
                                swapScheduler.pause();
                                Timer stoppedTimer = pendingTimer;
                                if (stoppedTimer != null) {
                                    stoppedTimer.stop();
                                }
                                break;
                            case 202:
                                hide();
                                break;
                        }
                    }
                })
                .takeUntil(HideEventFilter.INSTANCE)
                .subscribe();
    }

    public final void showBanner(final String placement, final BannerPosition position, final FrameLayout layout, final int cycleIndex) {
        // Checks the toggles, banner height and placement, finds an activity in state 100, 101 or
        // 102, claims showing, then builds the container on the main thread.
        BannerLog.instance.info("Show attempt");
        if (!this.toggles.isServerEnabled()) {
            BannerLog.instance.verbose("Show attempt failed: disabled on server");
        } else if (!this.toggles.isClientEnabled()) {
            BannerLog.instance.verbose("Show attempt failed: disabled locally");
        } else if (this.getBannerHeight() <= 0) {
            BannerLog.instance.error("Show attempt failed: unsupported banner height");
        } else if (!this.getConfig().hasPlacement(placement)) {
            BannerLog.instance.verbose("Show attempt failed: placement " + placement + " disabled.");
        } else {
            final Activity activity = this.activityProvider.getActivityIn(100, 101, 102);
            if (activity == null) {
                BannerLog.instance.warning("Show attempt failed: no valid activity found");
            } else {
                // getAndSet claims the flag atomically; if it was already true, this show stops
                // here and leaves the existing banner alone.
                if (this.showing.getAndSet(true)) {
                    BannerLog.instance.warning("Show attempt failed: already showing");
                } else {

                    // Every cycle is pointed at the placement before any load starts.
                    Iterator<Map.Entry<Integer, app.sdk.ads.display.banner.controller.BannerController>> it = this.adCycles.entrySet().iterator();
                    while (it.hasNext()) {
                        it.next().getValue().setAdUnitId(placement);
                    }

                    if (MainThreadKt.isMainThread()) {
                        // A null layout means the activity's content view hosts the banner.
                        FrameLayout targetLayout = layout != null ? layout : (FrameLayout) activity.findViewById(android.R.id.content);
                        int height = this.getBannerHeight();
                        final BannerContainer container = new BannerContainer(targetLayout, height, cycleIndex, position);
                        this.banner = container;
                        // Wires up the activity's events, then gives the container to both
                        // managers.
                        this.subscribeActivityEvents(activity);
                        this.mediator.attachBanner(container);
                        this.viewability.attachContainer(container);
                        // Resumes the swap scheduler, which hide had stopped.
                        this.swapScheduler.resume();

                        // The default display time is also passed to the [BannerNeeded] repeating
                        // timer.
                        long next = this.getConfig().getDefaultTimeShowMillis();

                        // Local lambda class that logs that a banner is needed for this placement
                        // each time the timer calls it.
                        class BannerNeededAction extends Lambda<Unit> implements Function0<Unit> {
                            @Override
                            public Unit invoke() {
                                runShowAction();
                                return Unit.INSTANCE;
                            }

                            final void runShowAction() {
                                logger.logBannerNeeded(placement);
                            }

                            BannerNeededAction() {
                                super(0);
                            }
                        }
                        BannerNeededAction action = new BannerNeededAction();
                        Timer pendingTimer = new RepeatingTimer("[BannerNeeded]", next, action);
                        pendingTimer.start();
                        // Stored so lifecycle events and hide can stop or restart it.
                        this.pendingTimer = pendingTimer;
                        // First load attempt; showing is already true, so that guard passes.
                        startLoadCycle();

                    } else {
                        // Same container setup, posted to the main thread because views are
                        // created here.
                        Completable.fromAction(new Action() {
                            @Override
                            public final void run() {
                                FrameLayout targetLayout = layout != null ? layout : (FrameLayout) activity.findViewById(android.R.id.content);
                                int height = getBannerHeight();
                                BannerContainer container = new BannerContainer(targetLayout, height, cycleIndex, position);
                                banner = container;
                                subscribeActivityEvents(activity);
                                mediator.attachBanner(container);
                                viewability.attachContainer(container);
                                swapScheduler.resume();
                                long next = getConfig().getDefaultTimeShowMillis();

                                class BannerNeededActionAsync extends Lambda<Unit> implements Function0<Unit> {
                                    @Override
                                    public Unit invoke() {
                                        runShowAction();
                                        return Unit.INSTANCE;
                                    }

                                    final void runShowAction() {
                                        logger.logBannerNeeded(placement);
                                    }

                                    BannerNeededActionAsync() {
                                        super(0);
                                    }
                                }
                                BannerNeededActionAsync action2 = new BannerNeededActionAsync();
                                Timer pendingTimer = new RepeatingTimer("[BannerNeeded]", next, action2);
                                pendingTimer.start();
                                BannerController2.this.pendingTimer = pendingTimer;
                                startLoadCycle();
                            }

                        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
                    }

                }
            }
        }
    }

}
