/*
 * Read-only post-bid settings: an enabled flag and ad space ids keyed by price.
 */
package app.bidding.postbid.config;

import java.util.NavigableMap;

import org.jetbrains.annotations.NotNull;

public interface PostBidConfig {
    @NotNull
    NavigableMap<Double, String> getAdSpaceIds();

    boolean isEnabled();
}
