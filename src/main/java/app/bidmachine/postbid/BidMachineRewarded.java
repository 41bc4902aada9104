/*
 * Wraps a loaded BidMachine RewardedAd as a RewardedImpl so the shared rewarded flow can show and
 * destroy it. The constructor registers an SDK listener. That listener turns the show, reward,
 * close, show-failure and expiry callbacks into integer event codes and passes them to
 * RewardedImpl.dispatchEvent. show defers to RewardedImpl.show before it touches the SDK ad, and
 * destroy releases the SDK ad before the base cleanup.
 */
package app.bidmachine.postbid;

import android.app.Activity;

import ads.rewarded.logging.RewardedPlacementEvents;

import app.ads.model.AdInfo;
import app.lifecycle.session.SessionManager;

import com.lorrafen.ads.controller.rewarded.RewardedImpl;

import io.bidmachine.rewarded.RewardedAd;
import io.bidmachine.rewarded.RewardedListener;
import io.bidmachine.rewarded.SimpleRewardedListener;
import io.bidmachine.utils.BMError;

import org.jetbrains.annotations.NotNull;

/**
 * BidMachine rewarded ad shown through [RewardedImpl].
 */
public final class BidMachineRewarded extends RewardedImpl {

    /**
     * [BidMachine] fullscreen ad instance
     */
    public RewardedAd rewardedAd;

    /**
     * Rewarded listener. Waits for ad events and forwards them.
     */
    public final RewardedListener rewardedListener;

    public BidMachineRewarded(@NotNull AdInfo impressionData,
                              @NotNull RewardedPlacementEvents logger,
                              @NotNull RewardedAd rewarded,
                              @NotNull SessionManager sessionTracker) {
        super(impressionData, logger, sessionTracker);

        this.rewardedAd = rewarded;

        // Listener that forwards rewarded ad events as state codes.
        rewardedListener = new SimpleRewardedListener() {
            @Override
            public void onAdClosed(@NotNull RewardedAd ad, boolean finished) {
                // The finished flag is not used, so every close sends code 7.
                dispatchEvent(BidMachineRewarded.this, 7);
            }

            @Override
            public void onAdShown(@NotNull RewardedAd ad) {
                dispatchEvent(BidMachineRewarded.this, 3);
            }

            @Override
            public void onAdRewarded(@NotNull RewardedAd ad) {
                dispatchEvent(BidMachineRewarded.this, 6);
            }

            @Override
            public void onAdShowFailed(@NotNull RewardedAd ad, @NotNull BMError error) {
                dispatchEvent(BidMachineRewarded.this, 4);
            }

            @Override
            public void onAdExpired(@NotNull RewardedAd ad) {
                dispatchEvent(BidMachineRewarded.this, 1);
            }

        };

        if (rewardedAd != null) {
            // Replaces the BidLoadListener that BidLoader set on this same RewardedAd, so later ad
            // events reach this object.
            rewardedAd.setListener(rewardedListener);
        }
    }

    /**
     * Forwards an ad event code to [RewardedImpl].
     */
    public static final boolean dispatchEvent(BidMachineRewarded instance, int event) {
        // Static bridge that lets the anonymous listener reach the inherited dispatchEvent, and
        // returns whatever RewardedImpl reports.
        return instance.dispatchEvent(event);
    }

    @Override
    public boolean show(@NotNull String placement, @NotNull Activity activity) {
        boolean result = false;
        // The SDK ad is shown only when RewardedImpl.show accepts the placement. In that case the
        // result is true even if the ad was already destroyed and nulled.
        if (super.show(placement, activity)) {
            if (rewardedAd != null) {
                rewardedAd.show();
            }
            result = true;
        }
        return result;
    }

    @Override
    public void destroy() {
        if (rewardedAd != null) {
            rewardedAd.destroy();
        }
        // Clearing the reference makes a later show skip the SDK call.
        rewardedAd = null;

        super.destroy();
    }
}
