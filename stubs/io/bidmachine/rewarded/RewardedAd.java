// Stand-in for the BidMachine SDK (not served here): only what this app calls. Serves no real ads.
package io.bidmachine.rewarded;

import android.content.Context;

import io.bidmachine.FullScreenAd;
import io.bidmachine.utils.BMError;

public final class RewardedAd extends FullScreenAd<RewardedAd, RewardedRequest, RewardedListener> {

    public RewardedAd(Context context) {
    }

    @Override
    protected void notifyLoadFailed(RewardedListener listener, BMError error) {
        listener.onAdLoadFailed(this, error);
    }
}
