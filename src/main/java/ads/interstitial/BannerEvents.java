package ads.interstitial;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

/**
 * Placement checks take a placement name. Availability is queried apart from the show attempt.
 */
public interface BannerEvents {

    @NotNull
    Observable<Integer> observeState();

    void show();

    boolean isAvailable(@NotNull String placementName);

    boolean tryShow(@NotNull String placementName);

    void hide();
}
