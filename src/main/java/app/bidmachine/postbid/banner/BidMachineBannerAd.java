/*
 * Holds a loaded BidMachine banner view as a displayable ad for the shared banner base class. The
 * constructor replaces the load listener with one that only reports clicks. show makes the view
 * visible once the base class accepts updateState(1). destroy detaches, hides, unparents and
 * destroys the view, then lets the base class finish.
 */
package app.bidmachine.postbid.banner;

import android.view.View;

import app.ads.model.AdInfo;
import app.core.ads.format.banner.BannerAdBase;
import app.core.ads.format.banner.logging.AdLogger;
import app.device.ViewExtensionsKt;

import io.bidmachine.banner.BannerView;
import io.bidmachine.banner.SimpleBannerListener;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BidMachineBannerAd extends BannerAdBase {

    @Nullable
    public BannerView bannerView;
    
    public BidMachineBannerAd(@NotNull BannerView bmBannerView,
                              @NotNull AdInfo impressionData,
                              @NotNull AdLogger logger) {
        super(impressionData, logger);
        Intrinsics.checkNotNullParameter(bmBannerView, "bmBannerView");
        Intrinsics.checkNotNullParameter(impressionData, "impressionData");
        Intrinsics.checkNotNullParameter(logger, "logger");

        bannerView = bmBannerView;
        // Replacing the listener also drops the BannerLoadListener, so later load callbacks from
        // this view no longer reach the finished Single.
        bmBannerView.setListener(new SimpleBannerListener() {
            @Override
            public void onAdClicked(@NotNull BannerView ad) {
                Intrinsics.checkNotNullParameter(ad, "ad");
                updateState(2);
            }
        });
    }

    @Override
    public void destroy() {
        BannerView bannerView = getBannerView();
        if (bannerView != null) {
            bannerView.setListener(null);
            bannerView.setVisibility(View.GONE);
            ViewExtensionsKt.removeFromParent(bannerView, false);
            bannerView.destroy();
        }
        // Cleared after teardown, so a second destroy skips the view and a later show finds null
        // and returns false.
        setBannerView(null);
        super.destroy();
    }

    @Nullable
    public BannerView getBannerView() {
        return bannerView;
    }

    public void setBannerView(@Nullable BannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public boolean show() {
        BannerView bannerView = getBannerView();
        boolean result;

        // The null check runs first, so updateState(1) is not attempted after destroy. show
        // returns false when either check fails and leaves visibility unchanged.
        if (bannerView != null && updateState(1)) {
            bannerView.setVisibility(View.VISIBLE);
            result = true;
        } else {
            result = false;
        }

        return result;
    }
}
