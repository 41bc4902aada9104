/*
 * Contract for loading one bid as a Single of AdResult, plus an enabled flag.
 */
package app.bidding.adapter;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface BidAdapter<ParamsT, AdT> {
    @NotNull
    Single<AdResult<AdT>> loadAd(@NotNull ParamsT params);

    boolean isEnabled();
}
