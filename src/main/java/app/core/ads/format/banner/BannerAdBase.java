package app.core.ads.format.banner;

import app.ads.model.AdInfo;
import app.core.ads.display.banner.BannerAd;
import app.core.ads.format.banner.logging.AdLogger;
import app.sdk.ads.log.AdsLogger;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import org.jetbrains.annotations.NotNull;

/**
 * State of one loaded banner for the network implementations: 0 loaded, 1 shown, 2 clicked, 3
 * destroyed. The subclass shows its view once updateState(1) is accepted and reports clicks with
 * updateState(2); the impression and the click are logged once each.
 */
public abstract class BannerAdBase implements BannerAd {
    @NotNull
    public final AdInfo impressionData;
    @NotNull
    public final AdLogger logger;
    @NotNull
    public final String logTag;
    @NotNull
    public final BehaviorSubject<Integer> stateSubject;
    public volatile int state;

    public BannerAdBase(@NotNull AdInfo impressionData, @NotNull AdLogger logger) {
        this.impressionData = impressionData;
        this.logger = logger;
        this.logTag = "[BANNER: " + impressionData.getNetwork() + "]";
        this.stateSubject = BehaviorSubject.createDefault(0);
    }

    @NotNull
    @Override
    public final AdInfo getAdInfo() {
        return this.impressionData;
    }

    /**
     * Shown or clicked.
     */
    @Override
    public final boolean isShowing() {
        int current = this.state;
        return current == 1 || current == 2;
    }

    @NotNull
    @Override
    public final Observable<Integer> observeState() {
        return this.stateSubject;
    }

    /**
     * Moves to the given state if allowed: 1 only from 0, 2 only from 1; 3 is reached through
     * destroy. Returns whether the state moved.
     */
    public final synchronized boolean updateState(int newState) {
        int current = this.state;
        boolean allowed;
        if (newState == 1) {
            allowed = current == 0;
        } else if (newState == 2) {
            allowed = current == 1;
        } else {
            allowed = false;
        }
        if (!allowed) {
            AdsLogger.INSTANCE.verbose(logTag + " State transition " + current + " -> " + newState + " skipped");
            return false;
        }
        this.state = newState;
        if (newState == 1) {
            logger.logImpression();
        } else {
            logger.logClick();
        }
        this.stateSubject.onNext(newState);
        return true;
    }

    /**
     * Subclasses release their views first and then call this. A second destroy does nothing.
     */
    @Override
    public synchronized void destroy() {
        if (this.state == 3) {
            return;
        }
        this.state = 3;
        this.stateSubject.onNext(3);
        this.stateSubject.onComplete();
    }
}
