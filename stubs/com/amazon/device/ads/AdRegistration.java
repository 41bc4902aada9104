// Stand-in for the Amazon Publisher Services (APS/DTB) SDK (not served here): only what this app calls. Serves no real ads.
package com.amazon.device.ads;

import android.content.Context;

public final class AdRegistration {

    private static volatile AdRegistration instance;

    private AdRegistration() {
    }

    /** Registers the app key; from then on the SDK counts as initialized. */
    public static synchronized AdRegistration getInstance(String appKey, Context context) {
        if (instance == null) {
            instance = new AdRegistration();
        }
        return instance;
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    public static void setMRAIDPolicy(MRAIDPolicy policy) {
    }

    public static void enableLogging(boolean enable) {
    }

    public static void enableTesting(boolean enable) {
    }
}
