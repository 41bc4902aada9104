// Stand-in for the BidMachine SDK (not served here): only what this app calls. Serves no real ads.
package io.bidmachine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.bidmachine.ads.networks.criteo.CriteoConfig;

public final class BidMachine {

    private static volatile boolean initialized;

    private BidMachine() {
    }

    /** Marks the SDK initialized and reports completion on the main thread. */
    public static void initialize(Context context, String sellerId, InitializationCallback callback) {
        initialized = true;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onInitialized);
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setLoggingEnabled(boolean enabled) {
    }

    public static void setTestMode(boolean testMode) {
    }

    public static void registerNetworks(CriteoConfig... networkConfigs) {
    }

    public static void setSubjectToGDPR(boolean subject) {
    }

    public static void setConsentConfig(boolean hasConsent, String consentString) {
    }

    public static void setUSPrivacyString(String usPrivacyString) {
    }
}
