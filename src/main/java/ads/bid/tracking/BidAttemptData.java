package ads.bid.tracking;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Contains data related to a single attempt to load ad as bidder
 */
public interface BidAttemptData {
    @NotNull String getAdGroupName();

    @NotNull String getAdUnitName();

    long getAttemptDurationMillis();

    boolean isSuccessful();

    long getStartTimestamp();

    float getCpm();

    /**
     * Issue of the attempt, for example "low_bid"; null if there was none.
     */
    @Nullable String getIssue();

    /**
     * True for any non-null issue, including an empty string. BidAttemptDefaults holds the shared
     * implementation.
     */
    boolean hasIssue();

    final class BidAttemptDefaults {
        public static boolean hasIssue(@NotNull BidAttemptData attemptData) {
            return attemptData.getIssue() != null;
        }
    }
}
