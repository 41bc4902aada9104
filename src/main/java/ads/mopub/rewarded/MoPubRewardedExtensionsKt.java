/*
 * Null-safe readers of the current ad response for an ad unit. Each helper looks the response up
 * through the RewardedVideoApi and returns null when there is none. Otherwise it pulls one value
 * from the response, mostly through MoPubAdUtils.
 */
package ads.mopub.rewarded;

import app.ads.AdNetwork;
import ads.mopub.MoPubAdUtils;
import ads.mopub.RewardedVideoApi;

import com.mopub.network.AdResponse;
import com.mopub.network.ImpressionData;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MoPubRewardedExtensionsKt {

    @Nullable
    public static final AdNetwork getAdNetwork(@NotNull RewardedVideoApi wrapper, @NotNull String adUnit) {
        // Each helper repeats this lookup instead of sharing one response, so a caller that reads
        // several values makes one lookup per value.
        AdResponse response = wrapper.getAdResponse(adUnit);
        return response != null ? MoPubAdUtils.getAdNetwork(response) : null;
    }

    @Nullable
    public static final String getEasyCreativeId(@NotNull RewardedVideoApi wrapper, @NotNull String adUnit) {
        AdResponse response = wrapper.getAdResponse(adUnit);
        return response != null ? MoPubAdUtils.getEasyCreativeId(response) : null;
    }

    @Nullable
    public static final ImpressionData getImpressionData(@NotNull RewardedVideoApi wrapper, @NotNull String adUnit) {
        AdResponse response = wrapper.getAdResponse(adUnit);
        return response != null ? response.getImpressionData() : null;
    }

    @Nullable
    public static final Map<String, String> getLineItems(@NotNull RewardedVideoApi wrapper, @NotNull String adUnit) {
        AdResponse response = wrapper.getAdResponse(adUnit);
        return response != null ? MoPubAdUtils.getLineItems(response) : null;
    }
}
