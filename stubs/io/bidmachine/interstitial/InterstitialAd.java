// Stand-in for the BidMachine SDK (not served here): only what this app calls. Serves no real ads:
// a load answers with a plain placeholder ad at the floor price.
package io.bidmachine.interstitial;

import android.content.Context;

import io.bidmachine.FullScreenAd;

public final class InterstitialAd extends FullScreenAd<InterstitialAd, InterstitialRequest, InterstitialListener> {

    public InterstitialAd(Context context) {
        super(context);
    }

    @Override
    protected void notifyLoaded(InterstitialListener listener) {
        listener.onAdLoaded(this);
    }

    @Override
    protected void notifyShown(InterstitialListener listener) {
        listener.onAdShown(this);
    }

    @Override
    public void onClicked() {
        if (listener != null) {
            listener.onAdClicked(this);
        }
    }

    @Override
    protected void notifyClosed(InterstitialListener listener) {
        listener.onAdClosed(this, true);
    }
}
