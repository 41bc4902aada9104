package app.ads.interstitial.controller;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

/**
 * Requests ads and controls whether ads are available.
 */
public interface AdManager {
    @NotNull
    Observable<Boolean> observeAvailable();

    /**
     * Completes empty whenever no ad can be provided for the placement.
     */
    @NotNull
    Maybe<AdUnit> requestAd(int orientation, @NotNull String placement);

    void disable();

    void enable();
}
