/*
 * Base for banner adapters that fixes the ad type to BANNER and holds the container they render
 * into. attachContainer stores it, unregister clears it, and subclasses read it through
 * getBannerContainer.
 */
package banner;

import app.ads.AdType;
import app.bidding.adapter.BaseBidAdapter;
import app.bidding.adapter.provider.AdProvider;
import app.core.ads.display.banner.BannerAd;
import app.core.ads.display.banner.BannerContainer;
import app.time.Calendar2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BannerAdapterBase<ProviderT extends AdProvider> extends BaseBidAdapter<BannerPostBidParams, BannerAd, ProviderT> implements BannerAdapter {
    @Nullable
    public BannerContainer bannerContainer;

    public BannerAdapterBase(@NotNull ProviderT provider, @NotNull Calendar2 calendar) {
        super(AdType.BANNER, provider, calendar);
        Intrinsics.checkNotNullParameter(provider, "provider");
        Intrinsics.checkNotNullParameter(calendar, "calendar");
    }

    @Override
    public void attachContainer(@NotNull BannerContainer bannerContainer) {
        Intrinsics.checkNotNullParameter(bannerContainer, "bannerContainer");
        this.bannerContainer = bannerContainer;
    }

    /**
     * Null before attachContainer and after unregister, so subclasses must check it before use.
     */
    @Nullable
    public final BannerContainer getBannerContainer() {
        return this.bannerContainer;
    }

    @Override
    public void unregister() {
        // Dropping the reference is all that happens here; the container itself is left untouched.
        this.bannerContainer = null;
    }
}
