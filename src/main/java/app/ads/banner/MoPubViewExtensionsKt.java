package app.ads.banner;

import app.ads.AdNetwork;
import ads.mopub.MoPubAdUtils;
import com.app.waterfall.WaterfallData;

import com.mopub.mobileads.AdViewController;
import com.mopub.mobileads.MoPubView;
import com.mopub.network.AdResponse;
import com.mopub.network.ImpressionData;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Readers for a view's last ad response. Each returns null when the view has no ad response, and
 * callers must handle that.
 */
public final class MoPubViewExtensionsKt {

    @Nullable
    public static final ImpressionData getImpressionData(@NotNull MoPubView $this$impressionData) {
        Intrinsics.e($this$impressionData, "$this$impressionData");
        AdResponse localAdResponse = $this$impressionData.getAdResponse();
        return localAdResponse != null ? localAdResponse.getImpressionData() : null;
    }

    /**
     * The loader treats the creative id as optional. Network, impression data and line items are
     * required.
     */
    @Nullable
    public static final String getCreativeId(@NotNull MoPubView $this$easyCreativeId) {
        Intrinsics.e($this$easyCreativeId, "$this$easyCreativeId");
        AdResponse localAdResponse = $this$easyCreativeId.getAdResponse();
        return localAdResponse != null ? MoPubAdUtils.easyCreativeId(localAdResponse) : null;
    }

    @Nullable
    public static final AdNetwork getAdNetwork(@NotNull MoPubView $this$adNetwork) {
        Intrinsics.e($this$adNetwork, "$this$adNetwork");
        AdResponse localAdResponse = $this$adNetwork.getAdResponse();
        return localAdResponse != null ? MoPubAdUtils.adNetworkOf(localAdResponse) : null;
    }

    @Nullable
    public static final Map<String, String> getLineItems(@NotNull MoPubView $this$lineItems) {
        Intrinsics.e($this$lineItems, "$this$lineItems");
        AdResponse localAdResponse = $this$lineItems.getAdResponse();
        return localAdResponse != null ? MoPubAdUtils.lineItemExtras(localAdResponse) : null;
    }

    /**
     * Waterfall data comes from the view's ad controller, not the ad response, and is null when
     * there is no controller.
     */
    @Nullable
    public static final WaterfallData getWaterfallData(@NotNull MoPubView $this$waterfallData) {
        Intrinsics.e($this$waterfallData, "$this$waterfallData");
        AdViewController localAdViewController = $this$waterfallData.getAdViewController();
        return localAdViewController != null ? localAdViewController.getWaterfallData() : null;
    }

}
