// Stand-in for the myTarget SDK (not served here): only what this app calls. Serves no real ads.
package com.my.target.common;

public final class MyTargetPrivacy {

    private MyTargetPrivacy() {
    }

    public static void setUserConsent(boolean consent) {
    }
}
