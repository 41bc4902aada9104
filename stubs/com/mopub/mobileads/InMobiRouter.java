// Stand-in for a MoPub mediation adapter (not served here): only what this app calls. Serves no real ads.
package com.mopub.mobileads;

public final class InMobiRouter {

    private InMobiRouter() {
    }

    public static void updateConsent(boolean personalized, boolean gdprApplies, String consentString) {
    }
}
