/*
 * Wraps a loaded BidMachine interstitial as an InterstitialImpl so the shared interstitial
 * controller can show and track it. The constructor installs a listener that maps the SDK's shown,
 * clicked and closed events onto the base class's transitions, replacing the load listener.
 * destroy detaches that listener, destroys the SDK ad and clears the reference before the base
 * class tears down.
 */
package app.bidmachine.postbid.interstitial;

import app.ads.model.AdInfo;
import app.modules.ads.controller.interstitial.log.InterstitialLogger;

import com.lorrafen.ads.controller.interstitial.InterstitialImpl;

import io.bidmachine.FullScreenAd;
import io.bidmachine.interstitial.InterstitialAd;
import io.bidmachine.interstitial.InterstitialListener;
import io.bidmachine.interstitial.SimpleInterstitialListener;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BidMachineInterstitialAd extends InterstitialImpl {

    /**
     * Not final because destroy sets it to null. After that it stays null.
     */
    public InterstitialAd interstitialAd;
    public final InterstitialListener listener;

    @Override
    public boolean isPlacementReady(@NotNull String placement) {
        Intrinsics.checkNotNullParameter(placement, "placement");
        if (super.isPlacementReady(placement)) {
            FullScreenAd interAd = this.interstitialAd;
            if (interAd != null) {
                interAd.show();
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void destroy() {
        FullScreenAd interAd = this.interstitialAd;
        if(interAd!=null) {
            // Detached first, so events from the ad being destroyed no longer drive the listener's
            // transitions.
            interAd.setListener((InterstitialListener)null);
        }

        interAd = this.interstitialAd;
        if (interAd != null) {
            interAd.destroy();
        }

        // With the field null, a repeated destroy skips both SDK calls.
        this.interstitialAd = (InterstitialAd)null;
        super.destroy();
    }

    public BidMachineInterstitialAd(@NotNull AdInfo impressionData, @NotNull InterstitialLogger logger, @NotNull InterstitialAd bmInterstitial) {
        super(impressionData, logger);
        Intrinsics.checkNotNullParameter(impressionData, "impressionData");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(bmInterstitial, "interstitial");
        this.interstitialAd = bmInterstitial;
        this.listener = new SimpleInterstitialListener() {
            @Override
            public void onAdShown(@NotNull InterstitialAd ad) {
                Intrinsics.checkNotNullParameter(ad, "p0");
                tryTransition(3);
            }

            @Override
            public void onAdClicked(@NotNull InterstitialAd ad) {
                Intrinsics.checkNotNullParameter(ad, "p0");
                tryTransition(5);
            }

            @Override
            public void onAdClosed(@NotNull InterstitialAd ad, boolean finished) {
                Intrinsics.checkNotNullParameter(ad, "p0");
                tryTransition(6);
            }
        };
        // Setting this listener replaces InterstitialLoadListener, so after hand-off the SDK ad's
        // load callbacks no longer reach the Single.
        bmInterstitial.setListener(this.listener);
    }
}
