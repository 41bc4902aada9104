package bid.pricing;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

/**
 * Contract for one bidding source. AbstractBidAdapter reports every failure as a BidResult.Failure
 * value, never as an error.
 */
public interface BidAdapter {

    /**
     * AbstractBidAdapter uses this as the adapterId of every BidResult it produces.
     */
    @NotNull
    String getId();

    /**
     * Ad group name
     */
    @NotNull
    String getAdGroupName();

    /**
     * Ad unit name
     */
    @NotNull
    String getAdUnitName();

    /**
     * Request a new bid if [isEnabled] is [true] and return the [BidResult] in the single.
     */
    @NotNull
    Single<BidResult> loadBid();

    /**
     * Whether the current adapter is enabled or should be used
     */
    boolean isEnabled();
}
