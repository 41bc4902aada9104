/*
 * Static helpers that read metadata off a MoPubInterstitial. Each goes from the interstitial to
 * its AdViewController, asks MoPubFork for that controller's AdResponse, and then hands the
 * response to MoPubAdUtils or reads impression data from it directly. A helper returns null as
 * soon as any link in that chain is missing, so callers must handle null. No state is kept, and
 * each call repeats the lookup.
 */
package app.mediation.mopub.interstitial;

import com.mopub.mobileads.AdViewController;
import com.mopub.mobileads.MoPubFork;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.network.AdResponse;
import com.mopub.network.ImpressionData;

import java.util.Map;

import app.ads.AdNetwork;
import ads.mopub.MoPubAdUtils;
import com.app.waterfall.WaterfallData;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InterstitialExtKt {

    @Nullable
    public static final AdNetwork getAdNetwork(@NotNull final MoPubInterstitial $this$adNetwork) {

        // This throws when the receiver is null, so a null result from this method only ever means
        // a missing controller or a missing response.
        Intrinsics.checkNotNullParameter($this$adNetwork, "$this$adNetwork");

        AdViewController adController = $this$adNetwork.getAdViewController();
        if (adController == null) {return null;}

        AdResponse response = MoPubFork.getAdResponse(adController);
        // A missing response gives null rather than a default network.
        if (response == null) {return null;}

        return MoPubAdUtils.getAdNetwork(response);

    }

    @Nullable
    public static final String getCreativeId(@NotNull final MoPubInterstitial $this$easyCreativeId) {

        Intrinsics.checkNotNullParameter($this$easyCreativeId, "$this$easyCreativeId");

        AdViewController adController = $this$easyCreativeId.getAdViewController();
        if (adController == null) {return null;}

        AdResponse response = MoPubFork.getAdResponse(adController);
        if (response == null) {return null;}

        return MoPubAdUtils.getEasyCreativeId(response);

    }

    @Nullable
    public static final ImpressionData getImpressionData(@NotNull final MoPubInterstitial $this$impressionData) {

        Intrinsics.checkNotNullParameter($this$impressionData, "$this$impressionData");

        AdViewController adController = $this$impressionData.getAdViewController();
        if (adController == null) {return null;}

        AdResponse response = MoPubFork.getAdResponse(adController);
        if (response == null) {return null;}

        // Impression data is read straight from the response, without going through MoPubAdUtils
        // as the other helpers do.
        return response.getImpressionData();

    }

    @Nullable
    public static final Map<String, String> getLineItems(@NotNull final MoPubInterstitial $this$lineItems) {

        Intrinsics.checkNotNullParameter($this$lineItems, "$this$lineItems");

        AdViewController adController = $this$lineItems.getAdViewController();
        if (adController == null) {return null;}

        AdResponse response = MoPubFork.getAdResponse(adController);
        if (response == null) {return null;}

        return MoPubAdUtils.getLineItems(response);

    }

    @Nullable
    public static final WaterfallData waterfallData(@NotNull final MoPubInterstitial $this$waterfallData) {
        Intrinsics.checkNotNullParameter($this$waterfallData, "$this$waterfallData");

        AdViewController controller = $this$waterfallData.getAdViewController();
        return null; // Waterfall data came from the modified MoPub SDK; stock MoPub has none.
    }

}
