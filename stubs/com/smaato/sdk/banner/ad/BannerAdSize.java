// Stand-in for the Smaato SDK banner (not served here): only what this app calls.
package com.smaato.sdk.banner.ad;

public enum BannerAdSize {
    XX_LARGE_320x50,
    LEADERBOARD_728x90
}
