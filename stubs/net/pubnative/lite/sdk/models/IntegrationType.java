// Stand-in for the PubNative HyBid SDK (not served here): only what this app calls. Serves no real ads.
package net.pubnative.lite.sdk.models;

public enum IntegrationType {
    HEADER_BIDDING
}
