package ad.result;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

/**
 * Defines skeleton of Auction for advertisement bid result selection
 */
public interface Auction<AdT> {
    /**
     * Call to start auction, it immediately starts to load the enabled bid adapters individually and
     * emits [AuctionResult.Success] if there is a winner, or [AuctionResult.Fail] when no bidder won or they failed to load an Ad
     * If no adapter is enabled or the auction was already started, it emits [AuctionResult.Fail] immediately
     */
    @NotNull
    Single<AdResult<AdT>> start();

    /**
     * Calls to stop auction and return load result immediately, useful when auction no longer needed, to prevent unnecessary loading Ads for auction
     */
    @NotNull
    AdResult<AdT> stop();

    /**
     * Reports whether a loaded ad is currently held as winner, so callers can check before calling
     * stop() or after the result arrives.
     */
    boolean hasWinner();
}
