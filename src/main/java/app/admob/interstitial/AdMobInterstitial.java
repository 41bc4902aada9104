/*
 * Wraps a loaded InterstitialAd as an InterstitialImpl. Its own AdListener, installed in the
 * constructor, maps the SDK's opened, clicked and closed callbacks to state codes 3, 5 and 6
 * through tryTransition. Showing happens inside isPlacementReady, and destroy detaches the
 * listener and drops the ad.
 */
package app.admob.interstitial;

import app.modules.ads.controller.interstitial.log.InterstitialLogger;
import app.ads.model.AdInfo;
import com.lorrafen.ads.controller.interstitial.InterstitialImpl;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import org.jetbrains.annotations.NotNull;

public final class AdMobInterstitial extends InterstitialImpl {

    public final AdListener listener;
    public InterstitialAd interstitial;

    /**
     * Returns whether tryTransition accepted the state. The listener callbacks ignore this value.
     */
    public static final boolean notifyListener(AdMobInterstitial $this, int state) {
        return $this.tryTransition(state);
    }

    @Override
    public boolean isPlacementReady(@NotNull String placement) {
        // The result depends only on the base check. After destroy() the field is null, so nothing
        // is shown, yet true is still returned.
        boolean shown = false;
        if (super.isPlacementReady(placement)) {
            InterstitialAd current = this.interstitial;
            if (current != null) {
                current.show();
            }

            shown = true;
        }

        return shown;
    }

    @Override
    public void destroy() {
        // The listener is cleared before the reference is dropped, so later SDK callbacks no
        // longer reach this instance.
        InterstitialAd current = this.interstitial;
        if (current != null) {
            current.setAdListener(null);
        }

        this.interstitial = null;
        super.destroy();
    }

    public AdMobInterstitial(@NotNull AdInfo impressionData, @NotNull InterstitialLogger logger, @NotNull InterstitialAd interstitial) {
        super(impressionData, logger);
        this.interstitial = interstitial;
        this.listener = new AdListener() {
            @Override
            public void onAdClicked() {
                notifyListener(AdMobInterstitial.this, 5);
            }

            @Override
            public void onAdClosed() {
                notifyListener(AdMobInterstitial.this, 6);
            }

            @Override
            public void onAdOpened() {
                notifyListener(AdMobInterstitial.this, 3);
            }
        };
        // This replaces the listener that AdMobInterLoader set during loading.
        this.interstitial.setAdListener(this.listener);
    }
}
