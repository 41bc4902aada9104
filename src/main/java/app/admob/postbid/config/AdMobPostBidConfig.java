package app.admob.postbid.config;

import java.util.SortedMap;

import org.jetbrains.annotations.NotNull;

/**
 * Post-bid settings. The ad unit ids iterate in ascending price-floor order.
 */
public interface AdMobPostBidConfig {

    boolean isEnabled();

    /**
     * Returns the ad unit ids keyed by their price floor.
     */
    @NotNull
    SortedMap<Double, String> getAdUnitIds();
}
