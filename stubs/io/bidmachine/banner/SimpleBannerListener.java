// Stand-in for the BidMachine SDK (not served here): only what this app calls. Serves no real ads.
package io.bidmachine.banner;

import io.bidmachine.utils.BMError;

public class SimpleBannerListener implements BannerListener {
    @Override
    public void onAdLoaded(BannerView ad) {
    }

    @Override
    public void onAdLoadFailed(BannerView ad, BMError error) {
    }

    @Override
    public void onAdClicked(BannerView ad) {
    }
}
