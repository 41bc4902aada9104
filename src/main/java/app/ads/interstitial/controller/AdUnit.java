package app.ads.interstitial.controller;

import android.view.ViewGroup;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

/**
 * Unified interface for ad units.
 */
public interface AdUnit {
    /**
     * Emits states. {@link AdState}
     *
     * @see AdState for possible values
     */
    @NotNull
    Observable<Integer> observeState();

    /**
     * Shows the ad.
     */
    boolean show(int orientation, @NotNull ViewGroup container);

    /**
     * Destroys ad unit.
     */
    void destroy();
}
