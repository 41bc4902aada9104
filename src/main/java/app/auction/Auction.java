package app.auction;

import j.b.x;

import org.jetbrains.annotations.NotNull;

/**
 * Runs one auction: start yields its outcome, getResult reads it directly.
 */
public interface Auction {
    @NotNull
    x<AuctionResult> start();

    @NotNull
    AuctionResult getResult();
}
