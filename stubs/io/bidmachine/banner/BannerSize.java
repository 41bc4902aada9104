// Stand-in for the BidMachine SDK (not served here): only what this app calls. Serves no real ads.
package io.bidmachine.banner;

public enum BannerSize {
    Size_320x50,
    Size_728x90
}
