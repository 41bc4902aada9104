package app.bidmachine.postbid.interstitial;

import io.bidmachine.interstitial.InterstitialAd;
import io.reactivex.functions.Cancellable;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs whenever the interstitial Single is disposed, including right after it emits.
 */
public final class InterstitialCancelHandler implements Cancellable {

    public final AtomicBoolean isLoading;
    public final InterstitialAd interstitialAd;

    public InterstitialCancelHandler(AtomicBoolean atomicBoolean, InterstitialAd interstitialAd) {
        this.isLoading = atomicBoolean;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public final void cancel() {
        // Only detach while the ad has not been handed out as a loaded ad.
        if (this.isLoading.get()) {
            // Clearing the listener keeps a late load callback from emitting into a disposed
            // request.
            this.interstitialAd.setListener(null);
        }
    }
}
