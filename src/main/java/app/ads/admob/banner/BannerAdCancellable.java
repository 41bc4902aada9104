/*
 * Tears down the loading AdView when its load request is disposed, but only while the shared flag
 * still marks the load as pending.
 */
package app.ads.admob.banner;

import app.device.ViewExtensionsKt;

import io.reactivex.functions.Cancellable;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BannerAdCancellable implements Cancellable {

    public final BannerAdLoadSubscriber subscriber;
    public final AtomicBoolean active;

    @Override
    public final void cancel() {
        // Once onAdLoaded clears the flag, the view belongs to the delivered AdMobBannerAd and
        // must survive disposal.
        if (active.get()) {
            subscriber.adView.setAdListener(null);
            subscriber.adView.destroy();
            ViewExtensionsKt.removeFromParent(subscriber.adView, true);
        }

    }

    public BannerAdCancellable(BannerAdLoadSubscriber subscriber, AtomicBoolean active) {
        this.subscriber = subscriber;
        this.active = active;
    }
}
