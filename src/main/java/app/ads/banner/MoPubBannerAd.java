/*
 * Wraps one loaded pool banner view as a displayable ad. Showing makes the view visible, a click
 * passes state 2 to the base class, and destroy returns the view to the loader's pool by clearing
 * its listener and pending flag. The view reference is dropped on destroy, so any later show call
 * returns false.
 */
package app.ads.banner;

import android.view.View;

import app.ads.model.AdInfo;
import app.core.ads.format.banner.BannerAdBase;
import app.core.ads.format.banner.logging.AdLogger;

import com.mopub.mobileads.MoPubView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MoPubBannerAd extends BannerAdBase {
    @Nullable
    public MoPubBannerView bannerView;

    @Override
    public boolean show() {
        MoPubBannerView it = this.getBannerView();
        boolean shown = false;
        // The view is made visible only when the base class accepts updateState(1); a rejected
        // change or an already destroyed ad leaves it hidden and returns false.
        if (it != null && this.updateState(1)) {
            it.setVisibility(View.VISIBLE);
            shown = true;
        }

        return shown;
    }

    @Override
    public void destroy() {
        MoPubBannerView it = this.getBannerView();
        if (it != null) {
            it.setBannerAdListener(null);
            it.setVisibility(View.GONE);
            // Clearing pending lets the loader's next loadAd claim this view again.
            it.getPending().set(false);
        }

        this.setBannerView(null);
        super.destroy();
    }

    @Nullable
    public MoPubBannerView getBannerView() {
        return this.bannerView;
    }

    public void setBannerView(@Nullable MoPubBannerView bannerView) {
        this.bannerView = bannerView;
    }

    public MoPubBannerAd(@NotNull MoPubBannerView moPubBannerView, @NotNull AdInfo impressionData, @NotNull AdLogger logger) {
        super(impressionData, logger);
        Intrinsics.checkNotNullParameter(moPubBannerView, "moPubBannerView");
        Intrinsics.checkNotNullParameter(impressionData, "impressionData");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.bannerView = moPubBannerView;
        moPubBannerView.setBannerAdListener(new BannerAdListenerAdapter() {
            @Override
            public void onBannerClicked(@NotNull MoPubView banner) {
                Intrinsics.checkNotNullParameter(banner, "banner");
                MoPubBannerAd.this.updateState(2);
            }

        });
    }
}
