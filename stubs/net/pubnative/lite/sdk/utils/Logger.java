// Stand-in for the PubNative HyBid SDK (not served here): only what this app calls. Serves no real ads.
package net.pubnative.lite.sdk.utils;

public final class Logger {

    public enum Level {
        verbose
    }

    private Logger() {
    }
}
