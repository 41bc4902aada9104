// Stand-in for the Facebook Bidding Kit (not served here): only what this app calls (the code imports it under the obfuscated h.h.v.*). Serves no real bids.
package com.facebook.biddingkit.facebook.bidder;

import android.os.Handler;
import android.os.Looper;

import com.facebook.biddingkit.bidders.BidResponseCallback;
import com.facebook.biddingkit.gen.FacebookAdBidFormat;

/** Asks for a Facebook bid; answers with no bid, on the main thread. */
public final class FacebookBidder {

    private final Builder builder;

    private FacebookBidder(Builder builder) {
        this.builder = builder;
    }

    public void retrieveBid(BidResponseCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onError("No bid"));
    }

    public static final class Builder {
        private final String appId;
        private final String placementId;
        private final FacebookAdBidFormat adBidFormat;
        private final String bidToken;
        private boolean networkEnabled;

        public Builder(String appId, String placementId, FacebookAdBidFormat adBidFormat, String bidToken) {
            this.appId = appId;
            this.placementId = placementId;
            this.adBidFormat = adBidFormat;
            this.bidToken = bidToken;
        }

        public Builder setNetworkEnabled(boolean networkEnabled) {
            this.networkEnabled = networkEnabled;
            return this;
        }

        public FacebookBidder build() {
            return new FacebookBidder(this);
        }
    }
}
