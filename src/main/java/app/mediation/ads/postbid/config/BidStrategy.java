package app.mediation.ads.postbid.config;

/**
 * Post-bid settings of one ad format, as built by PricingConfig from the remote config: whether the
 * post-bid auction runs, how long it may take, and the price floor and step (already converted from
 * micros) that the adapters bid above.
 */
public interface BidStrategy {

    boolean isEnabled();

    /**
     * Auction timeout in milliseconds.
     */
    long getTimeout();

    double getPriceFloor();

    double getPriceStep();
}
