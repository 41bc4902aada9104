// Stand-in for the PubNative HyBid SDK (not served here): only what this app calls. Serves no real ads.
package net.pubnative.lite.sdk.models;

/** An ad of a request. Never produced here, since every request answers with no fill. */
public class Ad {

    private final Integer ecpm;

    public Ad(Integer ecpm) {
        this.ecpm = ecpm;
    }

    public Integer getECPM() {
        return ecpm;
    }
}
