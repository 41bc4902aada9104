/*
 * Declares what a banner ad source exposes: overall and per-placement readiness, an integer state
 * stream, ad info and teardown.
 */
package ads.interstitial;

import app.ads.model.AdInfo;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public interface BannerAdapter {

    boolean isReady();

    boolean isPlacementReady(@NotNull String placementName);

    @NotNull
    Observable<Integer> stateStream();

    @NotNull
    AdInfo getAdInfo();

    void destroy();
}
