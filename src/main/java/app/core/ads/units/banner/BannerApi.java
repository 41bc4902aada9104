package app.core.ads.units.banner;

import android.widget.FrameLayout;

import app.core.ads.display.banner.BannerPosition;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Banner calls of the ads facade (AdsController), as AdsStaticApi and the plugins name them:
 * showBanner shows in a layout, loadBanner shows in the given show cycle, destroyBanner hides
 * the banner, hideBanner switches banners off and resumeBanner on again.
 */
public interface BannerApi {

    void showBanner(@NotNull String placement, @NotNull BannerPosition position, @Nullable FrameLayout layout);

    void hideBanner();

    void loadBanner(@NotNull String placement, @NotNull BannerPosition position, int width);

    void destroyBanner();

    void resumeBanner();

    int getBannerHeight();
}
