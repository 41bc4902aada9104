// Stand-in for the BidMachine SDK (not served here): only what this app calls. Serves no real ads:
// a load answers with a plain placeholder ad at the floor price.
package io.bidmachine.rewarded;

import android.content.Context;

import io.bidmachine.FullScreenAd;

public final class RewardedAd extends FullScreenAd<RewardedAd, RewardedRequest, RewardedListener> {

    public RewardedAd(Context context) {
        super(context);
    }

    @Override
    protected void notifyLoaded(RewardedListener listener) {
        listener.onAdLoaded(this);
    }

    @Override
    protected void notifyShown(RewardedListener listener) {
        listener.onAdShown(this);
    }

    /** The placeholder has no video to watch to its end: dismissing it earns the reward. */
    @Override
    protected void notifyClosed(RewardedListener listener) {
        listener.onAdRewarded(this);
        listener.onAdClosed(this, true);
    }
}
