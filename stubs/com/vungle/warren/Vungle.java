// Stand-in for the Vungle SDK (not served here): only what this app calls. Serves no real ads.
package com.vungle.warren;

public final class Vungle {

    public enum Consent {
        OPTED_IN,
        OPTED_OUT
    }

    private Vungle() {
    }

    public static void updateConsentStatus(Consent status, String consentMessageVersion) {
    }

    public static void updateCCPAStatus(Consent status) {
    }
}
