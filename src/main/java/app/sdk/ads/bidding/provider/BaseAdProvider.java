package app.sdk.ads.bidding.provider;

import ads.rewarded.NativeAdView;

import app.ads.AdType;
import app.bidding.adapter.BaseBidAdapter;
import app.bidding.adapter.provider.AdProvider;
import app.bidding.adapter.request.AdRequestParams;
import app.time.Calendar2;

import org.jetbrains.annotations.NotNull;

/**
 * Fixes the ad type to REWARDED for the rewarded post-bid adapters; each loads one rewarded ad for
 * the given request params.
 */
public abstract class BaseAdProvider<ProviderT extends AdProvider> extends BaseBidAdapter<AdRequestParams, NativeAdView, ProviderT> {

    public BaseAdProvider(@NotNull ProviderT provider, @NotNull Calendar2 calendar) {
        super(AdType.REWARDED, provider, calendar);
    }
}
