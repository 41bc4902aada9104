/*
 * Holds what a Facebook pre-bid adapter needs to build a bid request: the bidder wrapper, the
 * Android context, a fixed bidder key, and a per-ad-type FacebookPreBidConfig that subclasses
 * supply through getPreBidConfig. The enabled state and placement come from that config, the
 * initialized state comes from the wrapper, and network registration comes from AdNetworkRegistry.
 */
package h.e.b.facebook.prebid;

import android.content.Context;

import app.ads.AdNetwork;
import app.ads.AdNetworkRegistry;
import bid.pricing.BaseAdapterConfig;
import network.facebook.bidder.FacebookBidderProvider;
import h.e.b.facebook.prebid.config.FacebookPreBidConfig;

import org.jetbrains.annotations.NotNull;

public abstract class FacebookPreBidBase extends BaseAdapterConfig {
    public final FacebookBidderProvider facebookWrapper;
    @NotNull
    public final Context context;
    // Bidder key that prefixes the bid string.
    @NotNull
    public final String bidderId;

    public FacebookPreBidBase(@NotNull FacebookBidderProvider facebookWrapper, @NotNull Context context) {
        super(context, AdNetwork.FACEBOOK, "Facebook PreBid", "Facebook PreBid");
        this.facebookWrapper = facebookWrapper;
        this.context = context;
        bidderId = "fb_pf";
    }

    @NotNull
    public final String getAppId() {
        // Returns the wrapper's bidder name as the app id, while getSecondaryAppId returns its
        // bidder token. Both are passed to the bidder builder in FacebookPreBidBidder.
        return facebookWrapper.getBidderName();
    }

    @NotNull
    public final String getSecondaryAppId() {
        return facebookWrapper.getBidderToken();
    }

    @NotNull
    public final String getBidderId() {
        return bidderId;
    }

    @Override
    public boolean isEnabled() {
        // Only the per-type config flag is checked here, not FacebookConfig.isEnabled or network
        // registration.
        return getPreBidConfig().isEnabled();
    }

    @Override
    public boolean isInitialized() {
        return facebookWrapper.isInitialized();
    }

    @NotNull
    public final String getPlacement() {
        return getPreBidConfig().getPlacement();
    }

    /**
     * The registry is looked up again on each call, and the result goes to the bidder builder's
     * setNetworkEnabled.
     */
    public final boolean isNetworkEnabled() {
        return AdNetworkRegistry.INSTANCE.isRegistered(AdNetwork.FACEBOOK);
    }

    /**
     * Subclasses supply the per-ad-type config, and isEnabled and getPlacement both read it on
     * each call.
     */
    @NotNull
    public abstract FacebookPreBidConfig getPreBidConfig();
}
