package app.bidding.adapter.request;

import ads.interstitial.BannerAdapter;

import app.ads.AdType;
import app.bidding.adapter.BaseBidAdapter;
import app.bidding.adapter.provider.AdProvider;
import app.time.Calendar2;

import org.jetbrains.annotations.NotNull;

/**
 * Fixes the ad type to INTERSTITIAL for the interstitial post-bid adapters; each loads one
 * interstitial for the given request params.
 */
public abstract class PostBidRequestBase<ProviderT extends AdProvider> extends BaseBidAdapter<AdRequestParams, BannerAdapter, ProviderT> {

    public PostBidRequestBase(@NotNull ProviderT provider, @NotNull Calendar2 calendar) {
        super(AdType.INTERSTITIAL, provider, calendar);
    }
}
