/*
 * Base for PubNative pre-bid adapter settings. Subclasses supply the pre-bid config, and the zone
 * id and enabled flag are read from it on every call. Readiness is delegated to the shared
 * PubNativeWrapper.
 */
package app.core.ads.networks.pubnative.prebid;

import android.content.Context;

import app.ads.AdNetwork;
import bid.pricing.BaseAdapterConfig;
import app.core.ads.networks.pubnative.PubNativeWrapper;
import app.ads.pubnative.config.PubNativePreBidConfig;

import org.jetbrains.annotations.NotNull;

public abstract class PubNativeProvider extends BaseAdapterConfig {
    public final PubNativeWrapper wrapper;
    @NotNull
    public final String key;

    @NotNull
    public abstract PubNativePreBidConfig getConfig();

    @NotNull
    public final String getKey() {
        return this.key;
    }

    @NotNull
    public final String getZoneId2() {
        return this.getConfig().getZoneId();
    }

    public boolean isEnabled() {
        return this.getConfig().isEnabled();
    }

    public boolean isInitialized() {
        return this.wrapper.isInitialized();
    }

    public PubNativeProvider(@NotNull PubNativeWrapper pubNativeWrapper, @NotNull Context context) {
        super(context, AdNetwork.PUBNATIVE, "PubNative PreBid", "PubNative PreBid");
        this.wrapper = pubNativeWrapper;
        // This fixed key is the prefix of every bid string that PubNativeAdRequest.toBid builds
        // from this provider.
        this.key = "pn_pf";
    }
}
