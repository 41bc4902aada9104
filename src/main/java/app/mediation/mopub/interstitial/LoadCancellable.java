/*
 * Disposal hook for a pending interstitial load. It shares its loading flag with the load
 * listener, which clears the flag on success.
 */
package app.mediation.mopub.interstitial;

import com.mopub.mobileads.MoPubInterstitial;

import io.reactivex.functions.Cancellable;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LoadCancellable implements Cancellable {
    public final MoPubInterstitial interstitial;
    public final AtomicBoolean loading;

    // Releases the interstitial only while its load is still pending
    @Override
    public final void cancel() {
        if (loading.get()) {
            // The listener is detached before destroy, so no later SDK callback reaches the
            // listener or its disposed emitter.
            this.interstitial.setInterstitialAdListener(null);
            this.interstitial.destroy();
        }

    }

    public LoadCancellable(AtomicBoolean loading, MoPubInterstitial interstitial) {
        this.loading = loading;
        this.interstitial = interstitial;
    }
}
