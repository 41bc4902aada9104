/*
 * Contract for a showable ad: integer visibility and state streams, status and info snapshots,
 * active and showing checks, a show call returning boolean, and destroy.
 */
package ads.rewarded;

import android.app.Activity;

import app.ads.model.AdInfo;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public interface NativeAdView {

    boolean isActive();

    @NotNull
    Observable<Integer> getVisibilityState();

    @NotNull
    AdInfo getAdStatus();

    @NotNull
    AdInfo getAdInfo();

    @NotNull
    Observable<Integer> observeState();

    boolean isShowing();

    boolean show(@NotNull String placement, @NotNull Activity activity);

    void destroy();
}
