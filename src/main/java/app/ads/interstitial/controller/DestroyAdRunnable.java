package app.ads.interstitial.controller;

import io.reactivex.functions.Action;

/**
 * Destroys the given native ad when run.
 */
public final class DestroyAdRunnable implements Action {
    public final NativeAdWrapper ad;

    @Override
    public final void run() {
        // NativeAdLoader.finishLoad posts this to the main thread.
        ad.destroy();
    }

    public DestroyAdRunnable(NativeAdWrapper ad) {
        this.ad = ad;
    }
}
