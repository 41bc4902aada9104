// Stand-in for the Pangle (ByteDance open ad) SDK (not served here): only what this app calls. Serves no real ads.
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {

    private static final TTAdManager adManager = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
