package com.app.ads.mediation.mopub.mediator.nativead.renderer;

import com.lorrafen.sudoku.R;
import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.MoPubAdRenderer;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.StaticNativeAd;
import com.mopub.nativeads.ViewBinder;

import org.jetbrains.annotations.NotNull;

/**
 * Renders video native ads into the configured layout. The served MoPub (5.17.0 with native-static
 * only) brings no video native ad class, so an ad reaches this renderer only as a static native ad of
 * a video adapter, recognised by its class name, and is drawn with the static views.
 */
public final class VideoAdRenderer extends ProxiedAdRenderer<StaticNativeAd> {

    @NotNull
    @Override
    public MoPubAdRenderer<StaticNativeAd> createRenderer(int layoutId) {
        ViewBinder binder = new ViewBinder.Builder(layoutId)
                .titleId(R.id.native_title)
                .textId(R.id.native_text)
                .iconImageId(R.id.native_icon_image)
                .mainImageId(R.id.native_main_image)
                .callToActionId(R.id.native_cta)
                .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                .build();
        return new MoPubStaticNativeAdRenderer(binder);
    }

    @Override
    public boolean supports(@NotNull BaseNativeAd nativeAd) {
        return nativeAd instanceof StaticNativeAd && nativeAd.getClass().getName().contains("Video");
    }
}
