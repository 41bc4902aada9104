// Stand-in for Google Mobile Ads' LoadAdError (play-services-ads 19.0.1 on the class path lacks it): only what this app calls.
package com.google.android.gms.ads;

/** Why an ad failed to load: the AdRequest error code. */
public class LoadAdError {

    private final int code;

    public LoadAdError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
