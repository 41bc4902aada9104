// Stand-in for the PubNative HyBid SDK (not served here): only what this app calls. Serves no real ads.
package net.pubnative.lite.sdk;

public final class UserDataManager {

    private volatile boolean consentGranted;

    public void grantConsent() {
        consentGranted = true;
    }

    public void revokeConsent() {
        consentGranted = false;
    }
}
