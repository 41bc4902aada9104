/*
 * Adds rewarded video operations to the MoPub wrapper contract: adding and removing listeners,
 * showing an ad unit's video, and looking up an ad unit's ad response or waterfall data. Either
 * lookup may return null.
 */
package ads.mopub;

import com.mopub.network.AdResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ads.mopub.rewarded.AdUnitRewardedListener;
import com.app.waterfall.WaterfallData;

public interface RewardedVideoApi extends MoPubWrapper {

    void addListener(@NotNull AdUnitRewardedListener adUnitRewardedListener);

    void removeListener(@NotNull AdUnitRewardedListener adUnitRewardedListener);

    void showRewardedVideo(@NotNull String str);

    @Nullable
    AdResponse getAdResponse(@NotNull String str);

    @Nullable
    WaterfallData getWaterfallData(@NotNull String str);
}
