package com.lorrafen.ads.controller.rewarded;

import android.app.Activity;

import ads.rewarded.NativeAdView;
import ads.rewarded.RewardedState;
import ads.rewarded.logging.RewardedPlacementEvents;
import app.ads.model.AdInfo;
import app.lifecycle.session.SessionManager;
import rewarded.log.RewardedLog;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.locks.ReentrantLock;

import org.jetbrains.annotations.NotNull;

/**
 * {@link NativeAdView} base for the loaded rewarded ads of every network. Subclasses forward their
 * SDK callbacks as state codes (see {@link RewardedState}) through dispatchEvent and show the SDK ad
 * once super.show accepts the placement.
 * <p>
 * States: 0 idle, 1 expired, 2 show requested, 3 playing, 4 playback error, 5 clicked, 6 completed,
 * 7 closed, 8 destroyed. 1, 4, 7 and 8 end the ad.
 */
public abstract class RewardedImpl implements NativeAdView {

    @NotNull
    public final AdInfo impressionData;
    @NotNull
    public final RewardedPlacementEvents logger;
    @NotNull
    public final SessionManager sessionTracker;
    @NotNull
    public final String logTag;
    public final ReentrantLock lock = new ReentrantLock();
    @NotNull
    public final BehaviorSubject<Integer> stateSubject;
    /**
     * Written only in updateState, read without the lock.
     */
    public volatile int state;
    /**
     * The placement of the accepted show; the placement events are logged with it.
     */
    @NotNull
    public String placement = "";

    public RewardedImpl(@NotNull AdInfo impressionData, @NotNull RewardedPlacementEvents logger, @NotNull SessionManager sessionTracker) {
        this.impressionData = impressionData;
        this.logger = logger;
        this.sessionTracker = sessionTracker;
        this.logTag = "[AD: " + impressionData.getNetwork() + "]";
        // Seeded with the current state, 0, so each subscriber gets a value at once.
        this.stateSubject = BehaviorSubject.createDefault(state);
        // Each state is logged once as the matching placement event; 0, 2 and 8 log nothing.
        stateSubject.doOnNext(new Consumer<Integer>() {
            @Override
            public final void accept(Integer it) {
                switch (it) {
                    case 1:
                        RewardedImpl.this.logger.logExpired();
                        break;
                    case 3:
                        RewardedImpl.this.logger.logImpression(placement);
                        break;
                    case 4:
                        RewardedImpl.this.logger.logViewFailed(placement);
                        break;
                    case 5:
                        RewardedImpl.this.logger.logClick(placement);
                        break;
                    case 6:
                        RewardedImpl.this.logger.logFinished(placement);
                        break;
                    case 7:
                        RewardedImpl.this.logger.logClosed(placement);
                        break;
                    default:
                        break;
                }
            }
        }).subscribe();
    }

    @Override
    @NotNull
    public final AdInfo getAdStatus() {
        return this.impressionData;
    }

    @NotNull
    public final AdInfo getAdInfo() {
        return this.impressionData;
    }

    @Override
    @NotNull
    public final Observable<Integer> getVisibilityState() {
        return this.stateSubject;
    }

    @NotNull
    public final Observable<Integer> observeState() {
        return this.stateSubject;
    }

    /**
     * True from the accepted show until the ad ends (show requested, playing, clicked, completed).
     */
    public final boolean isStarted() {
        int current = this.state;
        return current == 2 || current == 3 || current == 5 || current == 6;
    }

    @Override
    public boolean isActive() {
        return isStarted();
    }

    public final boolean isShowing() {
        return isStarted();
    }

    /**
     * Accepts the show only for an idle ad while the app session is active; the subclass then
     * shows its SDK ad. The placement is kept for the events that follow.
     */
    @Override
    public boolean show(@NotNull String placement, @NotNull Activity activity) {
        if (!sessionTracker.isActive()) {
            RewardedLog.INSTANCE.info(logTag + " Session is not active. Ignore show");
            return false;
        }
        lock.lock();
        try {
            if (!dispatchEvent(2)) {
                return false;
            }
            this.placement = placement;
            return true;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void destroy() {
        lock.lock();
        try {
            // A repeated destroy only logs. The first one emits 8 and then completes the stream.
            if (this.state == 8) {
                RewardedLog.INSTANCE.debug(logTag + " Already destroyed");
            } else {
                updateState(8);
                this.stateSubject.onComplete();
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Moves the ad to the given state when the move is allowed from the current one; returns
     * whether it moved. 1 and 2 only from 0, 3 only from 2, 4 and 7 from 2 or later, 5 and 6 from 3
     * or later; nothing leaves 1, 4, 7 or 8, and 8 is reached only through destroy.
     */
    public final boolean dispatchEvent(int newState) {
        RewardedLog.INSTANCE.info(logTag + " Attempt State Transition: " + RewardedState.stateNames.nameOf(newState));
        lock.lock();
        try {
            int current = this.state;
            if (current == newState) {
                return false;
            }
            if (newState == 8) {
                RewardedLog.INSTANCE.warning(logTag + " Call destroy method directly");
                return false;
            }
            if (current == 1 || current == 4 || current == 7 || current == 8) {
                return false;
            }
            boolean forbidden;
            switch (newState) {
                case 1:
                case 2:
                    forbidden = current != 0;
                    break;
                case 3:
                    forbidden = current != 2;
                    break;
                case 4:
                case 7:
                    forbidden = current < 2;
                    break;
                case 5:
                case 6:
                    forbidden = current < 3;
                    break;
                default:
                    forbidden = true;
                    break;
            }
            if (forbidden) {
                return false;
            }
            updateState(newState);
            return true;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Applies the state without checks; called with the lock held.
     */
    public final void updateState(int newState) {
        RewardedLog.INSTANCE.verbose(logTag + " State update: " + RewardedState.stateNames.nameOf(this.state) + " -> " + RewardedState.stateNames.nameOf(newState));
        this.state = newState;
        this.stateSubject.onNext(newState);
    }
}
