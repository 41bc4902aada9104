// Stand-in for the app's MoPub consent helper (not served here): only what this app calls.
package com.mopub.common.privacy;

/** Sets whether GDPR applies on MoPub's consent data (same package, so it reaches the setter). */
public final class MoPubConsentRouter {

    private MoPubConsentRouter() {
    }

    public static void setGdprApplies(PersonalInfoManager manager, boolean gdprApplies) {
        manager.getPersonalInfoData().setGdprApplies(gdprApplies);
    }
}
