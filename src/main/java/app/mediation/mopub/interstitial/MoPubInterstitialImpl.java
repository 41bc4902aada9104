/*
 * Wraps a loaded SDK interstitial in the shared InterstitialImpl lifecycle. The constructor
 * installs its own listener, which maps failure, show, click and dismiss callbacks onto
 * tryTransition codes, so later SDK events drive the base class state. isPlacementReady shows the
 * ad once the base class accepts the placement. destroy detaches and releases the SDK object
 * before delegating to the base.
 */
package app.mediation.mopub.interstitial;

import com.lorrafen.ads.controller.interstitial.InterstitialImpl;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import app.ads.model.AdInfo;
import app.modules.ads.controller.interstitial.log.InterstitialLogger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public
final
class MoPubInterstitialImpl
    extends InterstitialImpl {

    /**
     * The field is nullable because destroy clears it. After that, isPlacementReady can still
     * return true but shows nothing.
     */
    @Nullable
    public
    MoPubInterstitial interstitial;

    @NotNull
    public final
    DefaultInterstitialListener listener;

    @Override
    public
    boolean isPlacementReady(@NotNull final String placement) {
        final boolean shown;
        // When the base accepts the placement, the ad is shown right away, and true is returned
        // even if the interstitial has already been released.
        if (super.isPlacementReady(placement)) {
            MoPubInterstitial interstitial = this.interstitial;
            if (interstitial != null) {
                interstitial.show();
            }
            shown = true;
        } else {
            shown = false;
        }
        return shown;
    }

    @Override
    public
    void destroy() {
        final MoPubInterstitial interstitial = this.interstitial;
        if (interstitial != null) {
            // The listener is detached before destroy so that no callback reaches tryTransition
            // after the SDK object is released.
            interstitial.setInterstitialAdListener(null);
            interstitial.destroy();
        }
        this.interstitial = null;
        super.destroy();
    }

    public
    MoPubInterstitialImpl(@NotNull final AdInfo impressionData,
                          @NotNull final InterstitialLogger logger,
                          @NotNull final MoPubInterstitial interstitial) {
        super(impressionData, logger);
        this.interstitial = interstitial;

        this.listener = new DefaultInterstitialListener() {
            @Override
            public void onInterstitialFailed(@NotNull final MoPubInterstitial interstitial,
                                             @NotNull final MoPubErrorCode errorCode) {
                // A failure chooses its code from isReady: 4 when the base reports ready,
                // otherwise 1.
                if (isReady()) {
                    tryTransition(4);
                } else {
                    tryTransition(1);
                }
            }

            @Override
            public void onInterstitialShown(@NotNull final MoPubInterstitial interstitial) {
                tryTransition(3);
            }

            @Override
            public void onInterstitialClicked(@NotNull final MoPubInterstitial interstitial) {
                tryTransition(5);
            }

            @Override
            public void onInterstitialDismissed(@NotNull final MoPubInterstitial interstitial) {
                tryTransition(6);
            }
        };

        // This replaces the InterstitialLoadListener attached during loading, so from now on the
        // SDK's callbacks reach this wrapper's listener.
        interstitial.setInterstitialAdListener(listener);
    }
}
