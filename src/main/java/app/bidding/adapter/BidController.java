package app.bidding.adapter;

import app.bidding.adapter.strategy.BidStrategy;

import org.jetbrains.annotations.NotNull;

/**
 * Holds a replaceable bid strategy and reports whether bidding is ready.
 */
public interface BidController {
    @NotNull
    BidStrategy getStrategy();

    void setStrategy(@NotNull BidStrategy strategy);

    boolean isReady();
}
