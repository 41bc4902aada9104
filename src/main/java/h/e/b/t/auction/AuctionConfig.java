package h.e.b.t.auction;

/**
 * Read-only auction settings. Timeouts are in milliseconds. The implementation fixes every value
 * at construction.
 */
public interface AuctionConfig {

    /**
     * Get timeout for auction
     */
    long getTimeoutMillis();

    /**
     * Get floor price for auction
     */
    float getMinPrice();

    /**
     * Get auction mode as int
     */
    int getMode();

    /**
     * Get adaptive auction timeout enabled flag
     */
    boolean isAdaptiveAuctionTimeoutEnabled();

    /**
     * Get max adaptive auction timeout
     */
    long getMaxAdaptiveAuctionTimeoutMillis();

    /**
     * Get auction enabled flag
     */
    boolean isEnabled();
}
