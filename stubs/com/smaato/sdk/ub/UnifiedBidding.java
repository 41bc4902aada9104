// Stand-in for the Smaato SDK unified bidding (not served here): only what this app calls. Serves no real ads.
package com.smaato.sdk.ub;

import android.os.Handler;
import android.os.Looper;

public final class UnifiedBidding {

    public interface PrebidListener {
        void onPrebidResult(UBBid bid, UBBidRequestError error);
    }

    private UnifiedBidding() {
    }

    /** Answers with no bid, on the main thread. */
    public static void prebidBanner(String adSpaceId, UBBannerSize size, PrebidListener listener) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onPrebidResult(null, new UBBidRequestError("NO_BID")));
    }
}
