/*
 * Keeps one native ad's state as an int guarded by a lock and publishes it through a
 * BehaviorSubject that starts at 0. show and subclasses move the state with tryTransition, which
 * refuses moves outside the allowed order. destroy is the only way to reach 5, and it completes
 * the stream. The constructor subscribes to its own subject and reports an impression to the
 * PlacementReporter on state 2 and a click on state 4.
 */
package app.ads.interstitial.controller;

import android.view.ViewGroup;

import app.ads.nativecache.reporting.PlacementReporter;
import app.nativead.module.EasyNativeModule;
import app.ads.model.AdInfo;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.locks.ReentrantLock;

import org.jetbrains.annotations.NotNull;

/**
 * Native ad base that tracks its state and reports impressions and clicks.
 */
public abstract class BaseAd implements NativeAdWrapper {
    public final String tag;
    @NotNull
    public final String placement;
    public final int order;
    @NotNull
    public final AdInfo impressionData;
    public final PlacementReporter logger;
    public final BehaviorSubject<Integer> stateSubject;
    public final ReentrantLock lock;
    /**
     * Written only in updateState; volatile lets isLoaded and other unlocked reads see the latest
     * value.
     */
    public volatile int state = 0;

    public BaseAd(int order, @NotNull AdInfo impressionData, @NotNull PlacementReporter logger, @NotNull String placement) {
        this.order = order;
        this.impressionData = impressionData;
        this.logger = logger;
        this.placement = placement;
        this.tag = "[AD: " + this.impressionData.getNetwork() + ']';
        this.lock = new ReentrantLock();
        // Seeded with 0, so subscribers such as AdController get the current state at once; the
        // initial 0 reports nothing.
        BehaviorSubject<Integer> subject = BehaviorSubject.createDefault(this.state);
        this.stateSubject = subject;

        this.stateSubject.doOnNext(new Consumer<Integer>() {
                    @Override
                    public final void accept(Integer state) {
                        if ((state != null) && (state == 2)) {
                            logger.onImpression(getPlacement());
                        } else if ((state != null) && (state == 4)) {
                            logger.onClick(getPlacement());
                        }
                    }
                })
                .subscribe();
    }

    /**
     * States 2, 3 and 5 count as loaded; for example, a destroyed ad in state 5 returns true.
     */
    public boolean isLoaded() {
        return (this.state == 2) || (this.state == 3) || (this.state == 5);
    }

    @NotNull
    public Observable<Integer> observeState() {
        return this.stateSubject;
    }

    @NotNull
    public final AdInfo getImpressionData() {
        return this.impressionData;
    }

    public boolean show(int orientation, @NotNull ViewGroup container) {
        return this.tryTransition(1);
    }

    /**
     * Emits 5 before onComplete so subscribers see the final state; a second call only logs a
     * warning and leaves the stream as it is.
     */
    public void destroy() {
        this.lock.lock();
        if (this.state == 5) {
            EasyNativeModule.INSTANCE.warning(this.tag + " Already destroyed");
        } else {
            updateState(5);
            this.stateSubject.onComplete();
        }

        this.lock.unlock();
    }

    /**
     * Returns true only when the state changed. Nothing leaves 3 or 5. Moving to 1 needs state 0,
     * to 2 needs 1, to 3 needs at least 1, and to 4 needs at least 2; so 1 to 2 passes while 0 to
     * 2 is refused. Asking for 5 from another state logs an error and changes nothing.
     */
    public final boolean tryTransition(int newState) {
        EasyNativeModule.INSTANCE.verbose(this.tag + " Attempt State Transition: " + AdState.Companion.asString(newState));
        boolean transitioned = false;
        this.lock.lock();
        if ((this.state != newState) && (newState != 5)) {
            // Filter incorrect state transitions
            if (((this.state != 3) && (this.state != 5)) &&
                    (((newState != 1) || (this.state == 0)) &&
                            ((newState != 2) || (this.state == 1)) &&
                            ((newState != 3) || (this.state >= 1)) &&
                            ((newState != 4) || (this.state >= 2)))) {
                updateState(newState);
                transitioned = true;
            }
        } else if (this.state != newState) {
            EasyNativeModule.INSTANCE.error(this.tag + " Call destroy method directly");
        }

        this.lock.unlock();
        return transitioned;
    }

    public final int getOrder() {
        return this.order;
    }

    @NotNull
    public String getPlacement() {
        return this.placement;
    }

    /**
     * Takes no lock itself; this class calls it with lock held, so state subscribers run inside
     * the lock.
     */
    public final void updateState(int newState) {
        EasyNativeModule.INSTANCE.debug(this.tag + " State update: " + AdState.Companion.asString(this.state) + " -> " + AdState.Companion.asString(newState));
        this.state = newState;
        this.stateSubject.onNext(newState);
    }
}
