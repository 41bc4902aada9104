/*
 * Static helpers that read the ad network, easy creative id and line items of a loaded NativeAd.
 * Each asks MoPubFork for the ad's AdResponse and passes it to MoPubAdUtils. Each returns null
 * when no response is found, and NativeAdLoadListener uses them after it stores the response.
 */
package app.mediation.mopub.nativead;

import com.mopub.mobileads.MoPubFork;
import com.mopub.nativeads.NativeAd;
import com.mopub.network.AdResponse;

import app.ads.AdNetwork;
import ads.mopub.MoPubAdUtils;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NativeAdExtKt {

    @Nullable
    public static final AdNetwork adNetwork(@NotNull final NativeAd $this$adNetwork) {
        Intrinsics.checkNotNullParameter($this$adNetwork, "$this$adNetwork");
        // The response is looked up from the ad itself, with no controller step as in the
        // interstitial helpers.
        AdResponse response = MoPubFork.getAdResponse($this$adNetwork);
        return response != null ? MoPubAdUtils.getAdNetwork(response) : null;
    }

    @Nullable
    public static final String easyCreativeId(@NotNull final NativeAd $this$easyCreativeId) {
        Intrinsics.checkNotNullParameter($this$easyCreativeId, "$this$easyCreativeId");
        AdResponse response = MoPubFork.getAdResponse($this$easyCreativeId);
        return response != null ? MoPubAdUtils.getEasyCreativeId(response) : null;
    }

    @Nullable
    public static final Map<String, String> lineItems(@NotNull final NativeAd $this$lineItems) {
        Intrinsics.checkNotNullParameter($this$lineItems, "$this$lineItems");
        AdResponse response = MoPubFork.getAdResponse($this$lineItems);
        return response != null ? MoPubAdUtils.getLineItems(response) : null;
    }
}
