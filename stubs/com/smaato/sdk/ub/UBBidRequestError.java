// Stand-in for the Smaato SDK unified bidding (not served here): only what this app calls. Serves no real ads.
package com.smaato.sdk.ub;

public final class UBBidRequestError {

    public final String error;

    public UBBidRequestError(String error) {
        this.error = error;
    }
}
