// Stand-in for the Amazon Publisher Services (APS/DTB) SDK (not served here): only what this app calls. Serves no real ads.
package com.amazon.device.ads;

public interface DTBAdCallback {
    void onFailure(AdError adError);

    void onSuccess(DTBAdResponse response);
}
