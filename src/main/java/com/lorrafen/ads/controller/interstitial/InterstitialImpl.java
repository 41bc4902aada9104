/*
 * Holds an ad's integer state behind a ReentrantLock and publishes each change on a
 * BehaviorSubject that stateStream exposes. State moves along three paths that all end in
 * updateState under the lock. tryTransition checks requests against a fixed table, destroy sets
 * the terminal state 7 and completes the stream, and an ActivityStateFix subclass forces states
 * from lifecycle events. A constructor subscription turns selected states into logger calls,
 * mostly tagged with the last placement passed to isPlacementReady, which itself requests state 2.
 */
package com.lorrafen.ads.controller.interstitial;

import androidx.annotation.Keep;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import app.ads.model.AdInfo;
import activity.tracker.ActivityTracker;
import ads.interstitial.AdStateNames;
import ads.interstitial.BannerAdapter;
import rewarded.control.ActivityStateFix;
import rewarded.control.RewardedState;
import app.ads.interstitial.settings.InterstitialModule;
import app.modules.ads.controller.interstitial.log.InterstitialLogger;

import java.util.concurrent.locks.ReentrantLock;

import org.jetbrains.annotations.NotNull;

/**
 * {@link BannerAdapter} implementation that controls the state of the ad.
 */
public abstract class InterstitialImpl implements BannerAdapter {

    @Keep
    private final ActivityStateFix stateFix;

    @NotNull
    public final AdInfo impressionData;

    public final InterstitialLogger logger;

    public final String logTag;

    /**
     * Guards each read-check-write of state across tryTransition, destroy and the lifecycle fix.
     */
    public final ReentrantLock lock = new ReentrantLock();

    public final BehaviorSubject<Integer> stateSubject;

    /**
     * Volatile so isReady and isLoaded, which read without the lock, see the latest value; it
     * starts at 0.
     */
    public volatile int state;

    /**
     * Set by isPlacementReady and read by the logger subscription; null until the first call.
     */
    public String placement;

    public InterstitialImpl(@NotNull AdInfo impressionData, @NotNull InterstitialLogger logger) {
        this.impressionData = impressionData;
        this.logger = logger;
        this.logTag = "[AD: " + impressionData.getNetwork() + "]";
        // State is still 0 here, so new subscribers first receive 0.
        BehaviorSubject<Integer> sub = BehaviorSubject.createDefault(state);
        stateSubject = sub;

        stateFix = new ActivityStateFix(ActivityTracker.getActivityLifecycle(), 3L, 2L, sub, InterstitialModule.INSTANCE) {

            // Moves the ad to the state implied by the reported event.
            @Override
            public void onStateChanged(int event) {
                // Event 1 on state 2 forces 4, event 2 on state 2 forces 3, and event 3 on state
                // 2, 3 or 5 forces 6; these skip tryTransition's table.
                int newState;
                InterstitialImpl.this.lock.lock();
                try {
                    if (event == 1 && InterstitialImpl.this.isLoaded()) {
                        newState = 4;
                    } else if (event == 2 && InterstitialImpl.this.isLoaded()) {
                        newState = 3;
                    } else if (event == 3 && InterstitialImpl.this.isReady()) {
                        newState = 6;
                    } else {
                        // Any other pairing changes and logs nothing; finally still releases the
                        // lock.
                        return;
                    }
                    InterstitialModule.INSTANCE.debug(logTag + " Fix event: " +
                            RewardedState.stateNames.toName(event));
                    InterstitialImpl.this.updateState(newState);
                } finally {
                    InterstitialImpl.this.lock.unlock();
                }
            }
        };
        // Runs synchronously inside updateState, under the lock. The mapping is 1 to
        // onLoadStarted, 4 to onLoaded, 3 to onShowStarted, 5 to onShowFinished and 6 to
        // onDestroyed. States 0, 2 and 7, including the replayed initial 0, reach no logger call.
        stateSubject.doOnNext(new Consumer<Integer>() {
            @Override
            public final void accept(Integer it) {
                if (it == null || it != 1) {
                    if (it == null || it != 4) {
                        if (it == null || it != 3) {
                            if (it == null || it != 5) {
                                if (it != null && it == 6) {
                                    logger.onDestroyed(placement);
                                }
                            } else {
                                logger.onShowFinished(placement);
                            }
                        } else {
                            logger.onShowStarted(placement);
                        }
                    } else {
                        logger.onLoaded(placement);
                    }
                } else {
                    logger.onLoadStarted();
                }
            }
        }).subscribe();
    }

    @Override
    @NotNull
    public final AdInfo getAdInfo() {
        return this.impressionData;
    }

    @Override
    public boolean isReady() {
        // Read without the lock, so the answer can be stale by the time the caller acts on it.
        return this.state == 2 || this.state == 3 || this.state == 5;
    }

    public boolean isLoaded() {
        return this.state == 2;
    }

    @Override
    public void destroy() {
        lock.lock();

        // State 7 is terminal: tryTransition refuses to leave it and the lifecycle fix needs state
        // 2, 3 or 5, so nothing moves it again.
        if (this.state == 7) {
            InterstitialModule.INSTANCE.debug(logTag + " Already destroyed");
        } else {
            updateState(7);
            // Completing the subject ends every stateStream subscriber, including the logger
            // subscription.
            this.stateSubject.onComplete();
        }

        lock.unlock();
    }

    @Override
    public boolean isPlacementReady(@NotNull String placement) {
        // The placement is stored even when the transition is refused; the result is true only
        // when the state moves from 0 to 2.
        this.placement = placement;
        return tryTransition(2);
    }

    @Override
    @NotNull
    public Observable<Integer> stateStream() {
        return stateSubject;
    }

    public final boolean tryTransition(int newState) {
        // Logged before the lock is taken, so refused requests are logged too.
        InterstitialModule.INSTANCE.info(logTag + " Attempt State Transition: " +
                AdStateNames.stateNames.nameOf(newState));
        boolean flag;

        lock.lock();

        final int current = this.state;
        // Requesting the current state returns false and emits nothing.
        if (current == newState) {
            flag = false;
        } else if (newState == 7) {
            InterstitialModule.INSTANCE.warning(logTag + " Call destroy method directly");
            flag = false;
        } else {
            boolean forbidden;

            // No transitions out of states 1, 4, 6 and 7; the rest depend on the current state.
            if (current != 1 && current != 4 && current != 6 && current != 7) {

                // The resulting table: from 0 only 1 or 2; from 2 any of 3, 4 or 6; from 3 any of
                // 4, 5 or 6; from 5 only 4 or 6. For example, current 2 requesting 5 fails because
                // 2 < 3.
                if (newState == 1 && current != 0) {
                    forbidden = true;
                } else if (newState == 2 && current != 0) {
                    forbidden = true;
                } else if (newState == 3 && current != 2) {
                    forbidden = true;
                } else if (newState == 4 && current < 2) {
                    forbidden = true;
                } else if (newState == 5 && current < 3) {
                    forbidden = true;
                } else {
                    forbidden = newState == 6 && current < 2;
                }

                if (forbidden) {
                    flag = false;
                } else {
                    updateState(newState);
                    flag = true;
                }
            } else {
                flag = false;
            }
        }

        lock.unlock();
        return flag;
    }

    /**
     * Applies any state without validation. tryTransition, destroy and the lifecycle fix call it
     * with the lock held.
     */
    public final void updateState(int newState) {
        // Logs the old and new names before assigning, then emits, so subscribers run on the
        // caller's thread while the lock is still held.
        InterstitialModule.INSTANCE.verbose(this.logTag + " State update: " +
                AdStateNames.stateNames.nameOf(this.state) + " -> " +
                AdStateNames.stateNames.nameOf(newState));
        this.state = newState;
        this.stateSubject.onNext(newState);
    }
}
