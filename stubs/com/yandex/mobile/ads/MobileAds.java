// Stand-in for the Yandex Mobile Ads SDK (not served here): only what this app calls. Serves no real ads.
package com.yandex.mobile.ads;

public final class MobileAds {

    private MobileAds() {
    }

    public static void setUserConsent(boolean consent) {
    }
}
