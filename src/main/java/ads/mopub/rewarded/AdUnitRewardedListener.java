/*
 * Adapts the rewarded video listener interface with no-op callbacks and a fixed ad unit string, so
 * subclasses override only the events they react to. Subclasses are registered with a
 * RewardedVideoApi through addListener and later removed through removeListener, both by the
 * loader and by the shown ad.
 */
package ads.mopub.rewarded;

import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * Base {@link MoPubRewardedVideoListener} with empty callbacks, bound to an ad unit.
 */
public class AdUnitRewardedListener implements MoPubRewardedVideoListener {
    /**
     * Set once at construction and never changed afterwards.
     */
    @NotNull
    public final String adUnit;

    public AdUnitRewardedListener(@NotNull String adUnit) {
        this.adUnit = adUnit;
    }

    @NotNull
    public final String getAdUnit() {
        return adUnit;
    }

    /**
     * Delegates to the one-argument constructor, so adUnit is never null even when no ad unit is
     * given.
     */
    public AdUnitRewardedListener() {
        this("");
    }

    @Override
    public void onRewardedVideoLoadSuccess(@NotNull String adUnitId) {
    }

    @Override
    public void onRewardedVideoLoadFailure(@NotNull String adUnitId, @NotNull MoPubErrorCode errorCode) {
    }

    @Override
    public void onRewardedVideoStarted(@NotNull String adUnitId) {
    }

    @Override
    public void onRewardedVideoPlaybackError(@NotNull String adUnitId, @NotNull MoPubErrorCode errorCode) {
    }

    @Override
    public void onRewardedVideoClicked(@NotNull String adUnitId) {
    }

    @Override
    public void onRewardedVideoClosed(@NotNull String adUnitId) {
    }

    @Override
    public void onRewardedVideoCompleted(@NotNull Set<String> adUnitIds, @NotNull MoPubReward reward) {
    }
}
