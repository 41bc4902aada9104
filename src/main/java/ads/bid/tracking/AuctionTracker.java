/*
 * Collects timing, price and outcome data for each adapter taking part in one auction, and reports
 * it when the auction ends. Callers register each adapter with startBuilder, report its result
 * through onBidRequestResult, and finally call complete with the auction result. complete marks
 * the winner and tags every other builder without an issue as low_bid. It then builds all attempts
 * and hands them to the listener's onAuctionComplete.
 */
package ads.bid.tracking;

import app.ads.AdType;
import app.auction.AuctionResult;
import h.e.b.t.log.BidLogger;
import bid.pricing.BidResult;
import app.ads.model.Identifiable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AuctionTracker {

    public final AdType adType;
    public final Identifiable impressionId;
    public final long tmax;
    public final AuctionListener logger;

    /**
     * Insertion-ordered, so the reported attempts follow the order in which startBuilder first saw
     * each adapter id; a repeated id replaces the builder but keeps its original position.
     */
    public final Map<String, BidAttemptDataImpl.Builder> builders;
    /**
     * Guards complete so the listener is notified at most once per tracker.
     */
    public final AtomicBoolean completed;

    public AuctionTracker(@NotNull AdType adType,
                          @NotNull Identifiable impressionId,
                          long tmax,
                          @NotNull AuctionListener logger) {
        this.adType = adType;
        this.impressionId = impressionId;
        this.tmax = tmax;
        this.logger = logger;

        this.builders = new LinkedHashMap<>();
        this.completed = new AtomicBoolean();
    }

    /**
     * Returns null and logs an error when the adapter was never started, so callers must
     * null-check the result.
     */
    public final BidAttemptDataImpl.Builder findBuilder(String adapterId) {
        final BidAttemptDataImpl.Builder builder = builders.get(adapterId);
        if (builder == null) {
            BidLogger.instance.error("Builder not found for " + adapterId);
        }
        return builder;
    }

    public final synchronized void complete(@NotNull AuctionResult auctionResult) {
        // Only the first call flips the flag and reports; later calls just log.
        if (completed.compareAndSet(false, true)) {
            // set successful after winner calculation
            if (auctionResult instanceof AuctionResult.Success) {
                String adapterId = ((AuctionResult.Success) auctionResult)
                        .getBid()
                        .getAdapterId();
                BidAttemptDataImpl.Builder builder = findBuilder(adapterId);
                if (builder != null) {
                    builder.setSuccessful(true);
                }
            }

            // set low bid for builders without issues at the end
            for (Map.Entry<String, BidAttemptDataImpl.Builder> entry : builders.entrySet()) {
                BidAttemptDataImpl.Builder builder = entry.getValue();
                final CharSequence issue = builder.getIssue();
                // Example: an unsuccessful builder with no issue becomes low_bid, while the winner
                // and any builder whose issue was already set keep theirs; an empty issue counts
                // as none.
                if ((issue == null || issue.length() == 0) && !builder.isSuccessful()) {
                    builder.setIssue("low_bid");
                }
            }

            final List<BidAttemptData> attempts = new ArrayList<>(builders.size());
            for (BidAttemptDataImpl.Builder builder : builders.values()) {
                attempts.add(builder.build());
            }
            logger.onAuctionComplete(adType, impressionId, tmax, attempts);
        } else {
            BidLogger.instance.info("Auction complete already tracked");
        }
    }

    public final void onBidRequestResult(@NotNull BidResult bidRequestResult, @Nullable String issue) {
        final BidAttemptDataImpl.Builder builder = findBuilder(bidRequestResult.getAdapterId());
        if (builder != null) {
            // Duration is this end minus the start stamped in startBuilder, e.g. started at 1000
            // and ended at 1250 gives 250 ms.
            builder.setEndTimestamp(System.currentTimeMillis());

            if (bidRequestResult instanceof BidResult.Success) {
                float bid = ((BidResult.Success) bidRequestResult)
                        .getBid()
                        .getPrice();
                builder.setCpm(bid);
            }

            // A null issue leaves any earlier issue in place, just as CPM is only set for a
            // successful bid result.
            if (issue != null) {
                builder.setIssue(issue);
            }
        }
    }

    public final void startBuilder(@NotNull String adapterId,
                                   @NotNull String adGroupName,
                                   @NotNull String adUnitName) {
        final BidAttemptDataImpl.Builder builder = new BidAttemptDataImpl.Builder()
                .setAdGroupName(adGroupName)
                .setAdUnitName(adUnitName)
                .setStartTimestamp(System.currentTimeMillis());
        builders.put(adapterId, builder);
    }

}
