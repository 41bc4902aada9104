/*
 * Contract for an auction that is started asynchronously and whose result can also be read
 * directly.
 */
package app.auction;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface Auction {
    @NotNull
    Single<AuctionResult> start();

    @NotNull
    AuctionResult getResult();
}
