/*
 * Wraps a loaded rewarded ad unit as a RewardedImpl. At construction it registers an anonymous
 * listener with the rewarded video API, and that listener turns each playback callback into a
 * numeric dispatchEvent call. show asks the API to play the ad only after the base class accepts
 * the show. destroy unregisters the listener before handing teardown to the base class, so the ad
 * receives events from construction until destroy.
 */
package ads.mopub.rewarded;

import android.app.Activity;

import app.ads.model.AdInfo;
import app.lifecycle.session.SessionManager;
import ads.mopub.RewardedVideoApi;
import ads.rewarded.logging.RewardedPlacementEvents;

import com.lorrafen.ads.controller.rewarded.RewardedImpl;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubFork;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * Provide basic functional for show rewarded ad from rewarded video manager.
 *
 * @param impressionData Source for obtaining rewarded ad data.
 * @param logger         Logger for tracking placement events.
 * @param sessionTracker Track current session.
 * @see RewardedImpl
 */
public final class MoPubRewardedAd extends RewardedImpl {
    public final String adUnit;
    public final RewardedVideoApi wrapper;
    public final AdUnitRewardedListener listener;

    public MoPubRewardedAd(@NotNull AdInfo impressionData,
                           @NotNull RewardedPlacementEvents logger,
                           @NotNull SessionManager sessionTracker,
                           @NotNull String adUnit,
                           @NotNull RewardedVideoApi moPubRewardedWrapper) {
        super(impressionData, logger, sessionTracker);
        this.adUnit = adUnit;
        this.wrapper = moPubRewardedWrapper;
        // An inner subclass, so each callback reaches this instance's dispatchEvent; load success
        // keeps the inherited no-op.
        this.listener = new AdUnitRewardedListener(adUnit) {

            // State codes are the ones understood by RewardedImpl.dispatchEvent
            public final void notifyFailure() {
                // Load and playback failures share this one path, and the code sent depends on
                // whether the ad had already started.
                if (MoPubRewardedAd.this.isStarted()) {
                    MoPubRewardedAd.this.dispatchEvent(4);
                } else {
                    MoPubRewardedAd.this.dispatchEvent(1);
                }
            }

            @Override
            public void onRewardedVideoClicked(@NotNull String adUnitId) {
                MoPubRewardedAd.this.dispatchEvent(5);
            }

            @Override
            public void onRewardedVideoStarted(@NotNull String adUnitId) {
                MoPubRewardedAd.this.dispatchEvent(3);
            }

            @Override
            public void onRewardedVideoCompleted(@NotNull Set<String> adUnitIds, @NotNull MoPubReward reward) {
                MoPubRewardedAd.this.dispatchEvent(6);
            }

            @Override
            public void onRewardedVideoClosed(@NotNull String adUnitId) {
                MoPubRewardedAd.this.dispatchEvent(7);
            }

            @Override
            public void onRewardedVideoLoadFailure(@NotNull String adUnitId, @NotNull MoPubErrorCode errorCode) {
                notifyFailure();
            }

            @Override
            public void onRewardedVideoPlaybackError(@NotNull String adUnitId, @NotNull MoPubErrorCode errorCode) {
                notifyFailure();
            }
        };
        // Registration ties this ad to the API until destroy removes this same listener instance.
        moPubRewardedWrapper.addListener(listener);
    }

    @Override
    public boolean show(@NotNull String placement, @NotNull Activity activity) {
        boolean isSuccessfull = false;
        // super.show decides whether the show may go ahead; the video is requested only when it
        // returns true, and the method returns that same outcome.
        if (super.show(placement, activity)) {
            wrapper.showRewardedVideo(this.adUnit);
            isSuccessfull = true;
        }
        return isSuccessfull;
    }

    @Override
    public void destroy() {
        // The listener is removed first, so later API callbacks no longer dispatch events into an
        // ad that is being torn down.
        wrapper.removeListener(listener);
        MoPubFork.resetAdUnitId(adUnit);

        super.destroy();
    }
}
