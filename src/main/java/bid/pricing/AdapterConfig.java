package bid.pricing;

import app.ads.AdNetwork;

import org.jetbrains.annotations.NotNull;

/**
 * Per-adapter settings. AbstractBidAdapter checks isEnabled before isInitialized.
 */
public interface AdapterConfig {

    /**
     * Ad group name
     */
    @NotNull
    String getAdGroupName();

    /**
     * Ad unit name
     */
    @NotNull
    String getAdUnitName();

    /**
     * Ad network of the adapter
     */
    @NotNull
    AdNetwork getAdNetwork();

    /**
     * Whether bidding is enabled
     */
    boolean isEnabled();

    /**
     * Whether given adapter was initialized and ready to return a bid
     */
    boolean isInitialized();
}
