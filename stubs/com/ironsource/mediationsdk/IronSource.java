// Stand-in for the IronSource SDK (not served here): only what this app calls. Serves no real ads.
package com.ironsource.mediationsdk;

public final class IronSource {

    private IronSource() {
    }

    public static void setConsent(boolean consent) {
    }

    public static void setMetaData(String key, String value) {
    }
}
