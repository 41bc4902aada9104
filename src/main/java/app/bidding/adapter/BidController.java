/*
 * Controls a bidding flow through a replaceable bid strategy and a readiness flag.
 */
package app.bidding.adapter;

import app.mediation.ads.postbid.config.BidStrategy;

import org.jetbrains.annotations.NotNull;

public interface BidController {
    @NotNull
    BidStrategy getStrategy();

    void setStrategy(@NotNull BidStrategy strategy);

    boolean isReady();
}
