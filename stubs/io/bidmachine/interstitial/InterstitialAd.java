// Stand-in for the BidMachine SDK (not served here): only what this app calls. Serves no real ads.
package io.bidmachine.interstitial;

import android.content.Context;

import io.bidmachine.FullScreenAd;
import io.bidmachine.utils.BMError;

public final class InterstitialAd extends FullScreenAd<InterstitialAd, InterstitialRequest, InterstitialListener> {

    public InterstitialAd(Context context) {
    }

    @Override
    protected void notifyLoadFailed(InterstitialListener listener, BMError error) {
        listener.onAdLoadFailed(this, error);
    }
}
