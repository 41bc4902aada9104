/*
 * Wraps a loaded MoPub NativeAd as a BaseAd that can be shown in a container. show first defers to
 * BaseAd.show and then requires a ProxiedAdRenderer. It configures that renderer with the ad's
 * order and the requested format, then creates, prepares, renders and attaches the view. MoPub
 * impression and click callbacks become BaseAd state transitions 2 and 4. destroy detaches the
 * view, unhooks and destroys the ad, and then lets BaseAd clean up.
 */
package app.mediation.mopub.nativead;

import android.view.View;
import android.view.ViewGroup;

import com.mopub.nativeads.MoPubAdRenderer;
import com.mopub.nativeads.NativeAd;

import app.ads.interstitial.controller.BaseAd;
import app.ads.nativecache.reporting.PlacementReporter;
import com.app.ads.mediation.mopub.mediator.nativead.renderer.ProxiedAdRenderer;
import mediator.meta.MediatorTag;
import app.ads.model.AdInfo;
import app.device.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NativeAdView extends BaseAd {

    @Nullable public NativeAd nativeAd;
    @Nullable public View adView;

    /**
     * Registered in the constructor and removed in destroy, so callbacks stop once the ad is gone.
     */
    public final NativeAd.MoPubNativeEventListener listener = new NativeAd.MoPubNativeEventListener() {
        @Override
        public void onImpression(@Nullable View view) {tryTransition(2);}
        @Override
        public void onClick(@Nullable View view) {tryTransition(4);}
    };

    public NativeAdView(int order, @NotNull AdInfo impressionData, @NotNull PlacementReporter logger, @NotNull String placement, @NotNull NativeAd nativeAd) {
        super(order, impressionData, logger, placement);

        Intrinsics.checkNotNullParameter(impressionData, "impressionData");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(placement, "placement");
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");

        this.nativeAd = nativeAd;

        nativeAd.setMoPubNativeEventListener(listener);
    }

    @Override
    public boolean show(int format, @NotNull ViewGroup container) {
        Intrinsics.checkNotNullParameter(container, "container");

        // BaseAd decides first whether showing is allowed, and on false nothing is created.
        if (!super.show(format, container)) {
            return false;
        }

        final NativeAd nativeAd = this.nativeAd;
        // nativeAd is null after destroy, so calling show on a destroyed ad logs an error and
        // returns false.
        if (nativeAd == null) {
            MediatorTag.INSTANCE.error("[MoPubNative] Can't show Native Ad: instance is null");
            return false;
        }

        MoPubAdRenderer renderer = nativeAd.getMoPubAdRenderer();
        Intrinsics.checkNotNullExpressionValue(renderer, "nativeAd.moPubAdRenderer");

        if (!(renderer instanceof ProxiedAdRenderer)) {
            MediatorTag.INSTANCE.error("[MoPubNative] renderer is not proxied");
            // A renderer that is not proxied moves the ad to state 3 before failing, while the
            // null case above leaves the state as it was.
            updateState(3);
            return false;
        }
        ((ProxiedAdRenderer) renderer).configure(this.getOrder(), format);


        View view = nativeAd.createAdView(container.getContext(), container);
        Intrinsics.checkNotNullExpressionValue(view, "createAdView(container.context, container)");

        // prepare is called on the view before renderAdView fills it. The view is then kept in
        // adView so destroy can detach it.
        nativeAd.prepare(view);
        nativeAd.renderAdView(view);

        adView = view;
        container.addView(view);

        return true;
    }

    @Override
    public void destroy() {

        final View v = adView;
        if (v != null) {
            ViewExtensionsKt.removeFromParent(v, true);
        }

        adView = null;

        final NativeAd na = nativeAd;
        if (na != null) {
            // The listener is cleared before destroy, so no impression or click callback reaches
            // an ad that has been torn down.
            na.setMoPubNativeEventListener(null);
            na.destroy();
        }

        nativeAd = null;

        super.destroy();
    }

}
