// Stand-in for the HyprMX SDK (not served here): only what this app calls. Serves no real ads.
package com.hyprmx.android.sdk.consent;

public enum ConsentStatus {
    CONSENT_GIVEN,
    CONSENT_DECLINED
}
