// Stand-in for the Facebook Bidding Kit (not served here): only what this app calls (the code imports it under the obfuscated h.h.v.*). Serves no real bids.
package com.facebook.biddingkit.gen;

public enum FacebookAdBidFormat {
    INTERSTITIAL,
    REWARDED_VIDEO
}
