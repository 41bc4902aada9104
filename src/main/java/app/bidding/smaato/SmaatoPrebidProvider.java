/*
 * Adapter config for Smaato prebid. The enabled state and the ad space id are read from the
 * subclass-supplied config on every call, and the initialized state comes from the Smaato wrapper.
 * The network is fixed to SMAATO, and both display names are "Smaato PreBid".
 */
package app.bidding.smaato;

import android.content.Context;

import app.ads.AdNetwork;
import app.ads.smaato.SmaatoWrapper;
import app.bidding.smaato.config.SmaatoAdSpaceConfig;

import bid.pricing.BaseAdapterConfig;

import org.jetbrains.annotations.NotNull;

public abstract class SmaatoPrebidProvider extends BaseAdapterConfig {
    public final SmaatoWrapper smaatoWrapper;
    @NotNull
    public final Context context;

    public SmaatoPrebidProvider(@NotNull SmaatoWrapper smaatoWrapper, @NotNull Context context) {
        super(context, AdNetwork.SMAATO, "Smaato PreBid", "Smaato PreBid");
        this.smaatoWrapper = smaatoWrapper;
        this.context = context;
    }

    @NotNull
    public final String getAdSpaceId2() {
        // Reads the config on each call, so a replaced config takes effect on the next request.
        return getConfig().getAdSpaceId();
    }

    @Override
    public boolean isEnabled() {
        return getConfig().isEnabled();
    }

    @Override
    public boolean isInitialized() {
        return smaatoWrapper.isInitialized();
    }

    @NotNull
    public abstract SmaatoAdSpaceConfig getConfig();
}
