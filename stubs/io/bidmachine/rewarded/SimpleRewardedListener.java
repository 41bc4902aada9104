// Stand-in for the BidMachine SDK (not served here): only what this app calls. Serves no real ads.
package io.bidmachine.rewarded;

import io.bidmachine.utils.BMError;

public class SimpleRewardedListener implements RewardedListener {
    @Override
    public void onAdLoaded(RewardedAd ad) {
    }

    @Override
    public void onAdLoadFailed(RewardedAd ad, BMError error) {
    }

    @Override
    public void onAdShown(RewardedAd ad) {
    }

    @Override
    public void onAdShowFailed(RewardedAd ad, BMError error) {
    }

    @Override
    public void onAdClosed(RewardedAd ad, boolean finished) {
    }

    @Override
    public void onAdRewarded(RewardedAd ad) {
    }

    @Override
    public void onAdExpired(RewardedAd ad) {
    }
}
