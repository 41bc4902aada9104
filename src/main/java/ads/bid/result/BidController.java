/*
 * Contract for a bid source: a numeric mode that identifies the implementation, config updates,
 * and a Single that yields one bid result per impression.
 */
package ads.bid.result;

import app.ads.model.Identifiable;

import h.e.b.t.auction.AuctionConfig;

import app.sdk.ads.bid.BidResult;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface BidController {
    int getMode();

    void updateConfig(@NotNull AuctionConfig config);

    @NotNull
    Single<BidResult> requestBid(@NotNull Identifiable impressionId);
}
