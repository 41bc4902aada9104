// Stand-in for the Facebook Bidding Kit (not served here): only what this app calls (the code imports it under the obfuscated h.h.v.*). Serves no real bids.
package com.facebook.biddingkit.bidders;

import com.facebook.biddingkit.gen.FacebookBid;

public interface BidResponseCallback {
    void onResponse(FacebookBid bid);

    void onError(String errorMessage);
}
