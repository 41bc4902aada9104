// Stand-in for the Smaato SDK unified bidding (not served here): only what this app calls. Serves no real ads.
package com.smaato.sdk.ub;

/** A prebid result. Never produced here, since every prebid answers with no bid. */
public final class UBBid {

    public final double bidPrice;
    public final String mopubPrebidKeyword;

    public UBBid(double bidPrice, String mopubPrebidKeyword) {
        this.bidPrice = bidPrice;
        this.mopubPrebidKeyword = mopubPrebidKeyword;
    }
}
