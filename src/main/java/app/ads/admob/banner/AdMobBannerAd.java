/*
 * Wraps a loaded AdMob AdView as a banner ad whose state handling lives in BannerAdBase. The
 * constructor takes over the view's listener so that an ad opening requests state 2. show() makes
 * the view visible once state 1 is accepted. destroy() tears the view down and drops it, so later
 * show() calls return false.
 */
package app.ads.admob.banner;

import android.view.View;

import app.core.ads.format.banner.BannerAdBase;
import app.core.ads.format.banner.logging.AdLogger;
import app.ads.model.AdInfo;
import app.device.ViewExtensionsKt;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdMobBannerAd extends BannerAdBase {

    @Nullable
    public AdView adView;

    @Nullable
    public AdView getAdView() {
        return this.adView;
    }

    public void setAdView(@Nullable AdView adView) {
        this.adView = adView;
    }

    @Override
    public boolean show() {
        boolean shown = false;
        boolean result;
        // The null check comes first, so updateState(1) is only attempted when a view is held; a
        // refused update leaves the view untouched and returns false.
        if (this.getAdView() != null && this.updateState(1)) {
            AdView view = this.getAdView();
            view.setVisibility(View.VISIBLE);
            result = true;
        } else {
            result = shown;
        }

        return result;
    }

    @Override
    public void destroy() {
        AdView view = this.getAdView();
        if (view != null) {
            // Clearing the listener first stops onAdOpened from updating the state of an ad being
            // destroyed.
            view.setAdListener(null);
            view.setVisibility(8);
            ViewExtensionsKt.removeFromParent(view, true);
            view.destroy();
        }

        this.setAdView((AdView)null);
        super.destroy();
    }

    public AdMobBannerAd(@NotNull AdView adMobBannerView, @NotNull AdInfo impressionData, @NotNull AdLogger logger) {
        super(impressionData, logger);
        Intrinsics.checkNotNullParameter(adMobBannerView, "adMobBannerView");
        Intrinsics.checkNotNullParameter(impressionData, "impressionData");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.adView = adMobBannerView;
        // setAdListener replaces the view's current listener, so after construction only this one
        // receives the view's callbacks.
        adMobBannerView.setAdListener((AdListener)(new AdListener() {
            @Override
            public void onAdOpened() {
                AdMobBannerAd.this.updateState(2);
            }
        }));
    }
}
