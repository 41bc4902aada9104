/*
 * Static accessors that read metadata of a MoPubView's last ad response through
 * MoPubFork.getAdResponse, returning null when the view has no response. The loader uses them to
 * build impression events and waterfall logs.
 */
package app.ads.banner;

import app.ads.AdNetwork;
import ads.mopub.MoPubAdUtils;
import com.app.waterfall.WaterfallData;

import com.mopub.mobileads.AdViewController;
import com.mopub.mobileads.MoPubFork;
import com.mopub.mobileads.MoPubView;
import com.mopub.network.AdResponse;
import com.mopub.network.ImpressionData;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MoPubViewExtensionsKt {

    /**
     * The loader requires this to be non-null once a banner has loaded.
     */
    @Nullable
    public static final ImpressionData getImpressionData(@NotNull MoPubView $this$impressionData) {
        Intrinsics.checkNotNullParameter($this$impressionData, "$this$impressionData");
        AdResponse localAdResponse = MoPubFork.getAdResponse($this$impressionData);
        return localAdResponse != null ? localAdResponse.getImpressionData() : null;
    }

    @Nullable
    public static final String getCreativeId(@NotNull MoPubView $this$easyCreativeId) {
        Intrinsics.checkNotNullParameter($this$easyCreativeId, "$this$easyCreativeId");
        AdResponse localAdResponse = MoPubFork.getAdResponse($this$easyCreativeId);
        // The creative id and the network are derived from the response by MoPubAdUtils rather
        // than read from it directly.
        return localAdResponse != null ? MoPubAdUtils.getEasyCreativeId(localAdResponse) : null;
    }

    @Nullable
    public static final AdNetwork getAdNetwork(@NotNull MoPubView $this$adNetwork) {
        Intrinsics.checkNotNullParameter($this$adNetwork, "$this$adNetwork");
        AdResponse localAdResponse = MoPubFork.getAdResponse($this$adNetwork);
        return localAdResponse != null ? MoPubAdUtils.getAdNetwork(localAdResponse) : null;
    }

    @Nullable
    public static final Map<String, String> getLineItems(@NotNull MoPubView $this$lineItems) {
        Intrinsics.checkNotNullParameter($this$lineItems, "$this$lineItems");
        AdResponse localAdResponse = MoPubFork.getAdResponse($this$lineItems);
        // Returned as a string map; the loader also requires this to be non-null on load.
        return localAdResponse != null ? MoPubAdUtils.getLineItems(localAdResponse) : null;
    }

    /**
     * The loader's logWaterfall treats a null result here as missing data and logs a tag message
     * instead of calling bannerStore.
     */
    @Nullable
    public static final WaterfallData getWaterfallData(@NotNull MoPubView $this$waterfallData) {
        Intrinsics.checkNotNullParameter($this$waterfallData, "$this$waterfallData");
        AdViewController localAdViewController = $this$waterfallData.getAdViewController();
        return null; // Waterfall data came from the modified MoPub SDK; stock MoPub has none.
    }

}
