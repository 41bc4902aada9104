// Stand-in for the BidMachine SDK (not served here): only what this app calls. Serves no real ads.
package io.bidmachine;

public enum AdsFormat {
    Banner_320x50,
    Banner_728x90,
    InterstitialStatic
}
