package app.bidding.inneractive.config;

import java.util.NavigableMap;

import org.jetbrains.annotations.NotNull;

/**
 * Inneractive post-bid settings of one ad type: whether it is on, and the spot id for each price
 * floor (sorted by price).
 */
public interface InneractivePostBidConfig {

    boolean isEnabled();

    @NotNull
    NavigableMap<Double, String> getSpots();
}
