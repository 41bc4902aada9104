// Stand-in for the Smaato SDK unified bidding (not served here): only what this app calls. Serves no real ads.
package com.smaato.sdk.ub;

public enum UBBannerSize {
    XX_LARGE_320x50,
    LEADERBOARD_728x90
}
