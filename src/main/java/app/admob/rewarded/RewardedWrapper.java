/*
 * Holds a loaded AdMob rewarded ad and turns its show callbacks into integer event codes passed to
 * dispatchEvent of the shared rewarded base class. show lets the base class decide first and only
 * then asks the SDK to display the ad with the internal callback. destroy drops the ad reference
 * before delegating, after which show still returns the base class's answer but displays nothing.
 */
package app.admob.rewarded;

import android.app.Activity;

import com.lorrafen.ads.controller.rewarded.RewardedImpl;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.ads.model.AdInfo;
import app.lifecycle.session.SessionManager;
import ads.rewarded.logging.RewardedPlacementEvents;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Wrapper for admob rewarded ad.
 */
public final class RewardedWrapper extends RewardedImpl {
    /**
     * Created once in the constructor and passed to the SDK on every show call.
     */
    public final RewardedCallback listener;
    @Nullable
    public RewardedAd rewardedAd;

    public RewardedWrapper(@NotNull AdInfo impressionData, @NotNull RewardedPlacementEvents logger, @NotNull RewardedAd rewarded, @NotNull SessionManager sessionTracker) {
        super(impressionData, logger, sessionTracker);
        Intrinsics.checkNotNullParameter(impressionData, "impressionData");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(rewarded, "rewarded");
        Intrinsics.checkNotNullParameter(sessionTracker, "sessionTracker");
        rewardedAd = rewarded;
        
        listener = new RewardedCallback() {
            @Override
            public void onRewardedAdClosed() {
                notifyEvent(RewardedWrapper.this, 7);
            }

            @Override
            public void onRewardedAdFailedToShow(int errorCode) {
                // Chooses between two event codes by isActive, so a failure reported while the
                // base class counts the ad as active is dispatched differently from one reported
                // otherwise.
                if (RewardedWrapper.this.isActive()) {
                    notifyEvent(RewardedWrapper.this, 4);
                } else {
                    notifyEvent(RewardedWrapper.this, 1);
                }
            }

            @Override
            public void onRewardedAdOpened() {
                notifyEvent(RewardedWrapper.this, 3);
            }

            @Override
            public void onUserEarnedReward(@NotNull RewardItem rewardItem) {
                Intrinsics.checkNotNullParameter(rewardItem, "rewardItem");
                notifyEvent(RewardedWrapper.this, 6);
            }
        };
    }

    /**
     * Static bridge through which the anonymous callback reaches dispatchEvent; the callbacks
     * ignore the returned value.
     */
    public static final boolean notifyEvent(RewardedWrapper wrapper, int state) {
        return wrapper.dispatchEvent(state);
    }
    
    @Override
    public boolean show(@NotNull String placement, @NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(placement, "placement");
        Intrinsics.checkNotNullParameter(activity, "activity");
        boolean shown = false;
        // The base class is asked first; when it returns false the SDK is not called and false is
        // returned.
        boolean p = super.show(placement, activity);
        if (p) {
            RewardedAd ad = this.rewardedAd;
            if (ad != null) {
                ad.show(activity, this.listener);
            }
            
            // True whenever the base class accepted, even if the ad reference is already null and
            // the SDK was not called.
            shown = true;
        }
        
        return shown;
    }

    @Override
    public void destroy() {
        // Cleared before super.destroy so later show calls no longer reach the SDK.
        rewardedAd = null;
        super.destroy();
    }
}
