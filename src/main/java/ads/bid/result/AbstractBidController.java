/*
 * Base for bid controllers that holds the current AuctionConfig and a mode number fixed at
 * construction.
 */
package ads.bid.result;

import h.e.b.t.auction.AuctionConfig;

import h.e.b.t.log.BidLogger;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractBidController implements BidController {

    @NotNull
    public final AuctionConfig getConfig() {
        return config;
    }

    @Override
    public final void updateConfig(@NotNull AuctionConfig value) {
        BidLogger.instance.info("BidManager. Config update");
        // The hook runs before the field is replaced, so an override receives the new config as
        // its argument while getConfig still returns the old one.
        onConfigChanged(value);
        this.config = value;
    }

    @NotNull
    public AuctionConfig config;

    public final int mode;

    public AbstractBidController(@NotNull AuctionConfig initialConfig, int mode) {
        this.mode = mode;
        this.config = initialConfig;
    }

    @Override
    public int getMode() {
        return mode;
    }

    /**
     * Config updater hook for derived classes.
     */
    public void onConfigChanged(@NotNull AuctionConfig config) {

    }
}
