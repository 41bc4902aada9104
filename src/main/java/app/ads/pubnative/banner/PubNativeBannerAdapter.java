/*
 * Hooks banners into the shared PubNative pre-bid flow. The base class receives the provider and
 * the banner ad type. Through these overrides it asks back for the request manager, the settings
 * and the config.
 */
package app.ads.pubnative.banner;

import ads.bid.result.Bid;
import app.ads.AdType;
import app.core.ads.networks.pubnative.prebid.PubNativeAdRequest;
import bid.pricing.AdapterConfig;

import net.pubnative.lite.sdk.api.RequestManager;
import net.pubnative.lite.sdk.models.Ad;

import org.jetbrains.annotations.NotNull;

/**
 * PubNative banner pre-bid: one HyBid request for the banner zone per bid.
 */
public final class PubNativeBannerAdapter extends PubNativeAdRequest {
    @NotNull
    public final PubNativeBannerProvider provider;
    @NotNull
    public final RequestManager requestManager;

    public PubNativeBannerAdapter(@NotNull PubNativeBannerProvider provider) {
        super(provider, AdType.BANNER);
        this.provider = provider;
        // One RequestManager is made per adapter and the getter always returns that same instance,
        // so every request of this adapter shares it.
        this.requestManager = new RequestManager();
    }

    @NotNull
    @Override
    public RequestManager getRequestManager() {
        return this.requestManager;
    }

    @NotNull
    @Override
    public PubNativeBannerProvider getProviderConfig() {
        return this.provider;
    }

    @NotNull
    @Override
    public AdapterConfig getAdapterConfig() {
        // The provider object serves here as the adapter config as well as the provider config.
        return this.provider;
    }

    @NotNull
    @Override
    public Bid parseBid(Ad rawBid) {
        return toBid(rawBid);
    }
}
