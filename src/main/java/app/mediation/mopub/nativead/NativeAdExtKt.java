package app.mediation.mopub.nativead;

import com.mopub.nativeads.NativeAd;
import com.mopub.network.AdResponse;

import app.ads.AdNetwork;
import ads.mopub.MoPubAdUtils;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Lookups read straight from the NativeAd's ad response. Each returns null when no response is
 * present.
 */
public final class NativeAdExtKt {

    @Nullable
    public static final AdNetwork adNetwork(@NotNull final NativeAd $this$adNetwork) {
        Intrinsics.e($this$adNetwork, "$this$adNetwork");
        AdResponse response = $this$adNetwork.getAdResponse();
        return response != null ? MoPubAdUtils.adNetworkOf(response) : null;
    }

    @Nullable
    public static final String easyCreativeId(@NotNull final NativeAd $this$easyCreativeId) {
        Intrinsics.e($this$easyCreativeId, "$this$easyCreativeId");
        AdResponse response = $this$easyCreativeId.getAdResponse();
        return response != null ? MoPubAdUtils.easyCreativeId(response) : null;
    }

    @Nullable
    public static final Map<String, String> lineItems(@NotNull final NativeAd $this$lineItems) {
        Intrinsics.e($this$lineItems, "$this$lineItems");
        AdResponse response = $this$lineItems.getAdResponse();
        return response != null ? MoPubAdUtils.lineItemExtras(response) : null;
    }
}
