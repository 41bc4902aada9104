package app.bidmachine.prebid;

import android.content.Context;

import app.ads.AdNetwork;
import bid.pricing.BaseAdapterConfig;
import bidmachine.BidMachineWrapper;
import network.bidmachine.config.BidMachineConfig;

import org.jetbrains.annotations.NotNull;

/**
 * [BidMachine] base pre-bid provider.
 *
 * Holds the BidMachine wrapper, the context and the cache key prefix
 * shared by the pre-bid providers.
 */
public abstract class BidMachinePreBidBase extends BaseAdapterConfig {

    /**
     * The context is stored here as well as passed to super, so getContext() returns exactly this
     * instance.
     */
    @NotNull
    public final Context context2;

    @NotNull
    public final String cacheKeyPrefix;

    public final BidMachineWrapper wrapper;

    /**
     * @param bidMachineWrapper [BidMachineWrapper] instance to get access.
     * @param context android context used for BidMachine requests.
     */
    public BidMachinePreBidBase(@NotNull BidMachineWrapper bidMachineWrapper,
                                @NotNull Context context) {
        super(context, AdNetwork.BIDMACHINE, "BidMachine PreBid", "BidMachine PreBid");
        wrapper = bidMachineWrapper;
        this.context2 = context;
        // A fixed prefix that BidMachineBannerPreBid passes to PriceFormatter.roundBid. Changing
        // it changes the keys the rounded bid is built with.
        this.cacheKeyPrefix = "bm_pf";
    }

    /**
     * Context used by adapters to send requests.
     */
    @NotNull
    public final Context getContext() {
        return context2;
    }

    @NotNull
    public final String getCacheKeyPrefix() {
        return cacheKeyPrefix;
    }

    /**
     * Settings of the concrete adapter.
     */
    @NotNull
    public abstract BidMachineConfig getSettings();

    /**
     * Enabled and initialized are separate checks. Settings can enable the adapter while the
     * wrapper is not yet initialized.
     */
    @Override
    public boolean isEnabled() {
        return getSettings().isEnabled();
    }

    @Override
    public boolean isInitialized() {
        return wrapper.isInitialized();
    }
}
