package app.ads.pubnative.banner;

import android.content.Context;

import app.ads.pubnative.config.PubNativePreBidConfig;
import app.core.ads.networks.pubnative.PubNativeWrapper;
import app.core.ads.networks.pubnative.prebid.PubNativeProvider;

import org.jetbrains.annotations.NotNull;

/**
 * PubNative pre-bid settings for banners: the banner section of the wrapper's current config.
 */
public final class PubNativeBannerProvider extends PubNativeProvider {
    @NotNull
    public final PubNativeWrapper pubNativeWrapper;

    public PubNativeBannerProvider(@NotNull Context context, @NotNull PubNativeWrapper pubNativeWrapper) {
        super(pubNativeWrapper, context);
        this.pubNativeWrapper = pubNativeWrapper;
    }

    /**
     * Read on every call, so a new config applies to the next request.
     */
    @NotNull
    @Override
    public PubNativePreBidConfig getConfig() {
        return pubNativeWrapper.getConfig().getBannerConfig();
    }
}
