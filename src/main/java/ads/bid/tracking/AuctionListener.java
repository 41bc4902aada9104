/*
 * Callback contract for auction tracking: one call for an individual bid attempt, and one when an
 * auction finishes, carrying the list of collected attempts.
 */
package ads.bid.tracking;

import app.ads.AdType;
import app.ads.model.Identifiable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface AuctionListener {
    void onBidAttempt(@NotNull AdType adType,
                      @NotNull BidAttemptData attemptData);

    void onAuctionComplete(@NotNull AdType adType,
                           @NotNull Identifiable impressionId,
                           long tmax,
                           @NotNull List<? extends BidAttemptData> attemptsData);
}
