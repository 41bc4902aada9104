// Stand-in for the HyprMX SDK (not served here): only what this app calls. Serves no real ads.
package com.hyprmx.android.sdk.core;

import com.hyprmx.android.sdk.consent.ConsentStatus;

public final class HyprMX {

    public static final HyprMX INSTANCE = new HyprMX();

    private volatile ConsentStatus consentStatus;

    private HyprMX() {
    }

    public void setConsentStatus(ConsentStatus consentStatus) {
        this.consentStatus = consentStatus;
    }
}
