/*
 * Defines the events raised while one rewarded ad is shown: click, impression, view failure,
 * expiry, close and finish. All but expiry are tied to a placement name.
 */
package ads.rewarded.logging;

import org.jetbrains.annotations.NotNull;

public interface RewardedPlacementEvents {
    void logClick(@NotNull String placement);

    void logImpression(@NotNull String placement);

    void logViewFailed(@NotNull String placement);

    void logExpired();

    void logClosed(@NotNull String placement);

    void logFinished(@NotNull String placement);
}
