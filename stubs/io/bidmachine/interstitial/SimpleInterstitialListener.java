// Stand-in for the BidMachine SDK (not served here): only what this app calls. Serves no real ads.
package io.bidmachine.interstitial;

import io.bidmachine.utils.BMError;

public class SimpleInterstitialListener implements InterstitialListener {
    @Override
    public void onAdLoaded(InterstitialAd ad) {
    }

    @Override
    public void onAdLoadFailed(InterstitialAd ad, BMError error) {
    }

    @Override
    public void onAdShown(InterstitialAd ad) {
    }

    @Override
    public void onAdClicked(InterstitialAd ad) {
    }

    @Override
    public void onAdClosed(InterstitialAd ad, boolean finished) {
    }
}
