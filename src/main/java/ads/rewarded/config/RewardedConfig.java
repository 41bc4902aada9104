/*
 * A read-only view of the rewarded-ad settings: an enabled flag, a retry strategy list, allowed
 * placements, a pre-bid auction config, a post-bid strategy and connection and waiting flags. A
 * static helper holds the shared placement check.
 */
package ads.rewarded.config;

import app.mediation.ads.postbid.config.BidStrategy;
import h.e.b.t.auction.AuctionConfig;

import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public interface RewardedConfig {
    @NotNull List<Long> getRetryStrategy();

    boolean isPlacementAllowed(@NotNull String placement);

    @NotNull BidStrategy getPostBidConfig();

    boolean shouldWaitPostBid();

    @NotNull AuctionConfig getPreBidAuctionConfig();

    boolean shouldShowWithoutConnection();

    @NotNull Set<String> getPlacements();

    boolean isEnabled();

    final class RewardedConfigUtils {
        /**
         * This is an exact, case-sensitive membership test on getPlacements(). An empty set
         * rejects every placement.
         */
        public static boolean checkPlacement(@NotNull RewardedConfig config, @NotNull String placement) {
            return config.getPlacements().contains(placement);
        }
    }
}
