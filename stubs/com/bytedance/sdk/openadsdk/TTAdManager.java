// Stand-in for the Pangle (ByteDance open ad) SDK (not served here): only what this app calls. Serves no real ads.
package com.bytedance.sdk.openadsdk;

public class TTAdManager {

    private volatile int gdpr;

    public TTAdManager setGdpr(int gdpr) {
        this.gdpr = gdpr;
        return this;
    }
}
