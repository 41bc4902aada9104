// Stand-in for the Facebook Bidding Kit (not served here): only what this app calls (the code imports it under the obfuscated h.h.v.*). Serves no real bids.
package com.facebook.biddingkit.gen;

/** A bid from the Facebook auction. Never produced here, since every request answers with no bid. */
public interface FacebookBid {
    String getPlacementId();

    String getPayload();

    /** The price in cents. */
    double getPrice();

    void notifyWin();

    void notifyLoss();
}
