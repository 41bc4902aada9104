/*
 * A rewarded placement event sink whose every method does nothing. RewardedProviderImpl gives one
 * to each LanviTec ad, so click, impression, failure, expiry, close and finish events are dropped.
 */
package lanvitec.rewarded;

import ads.rewarded.logging.RewardedPlacementEvents;

import org.jetbrains.annotations.NotNull;

public final class NoOpAdLogger implements RewardedPlacementEvents {

    @Override
    public void logClick(@NotNull String placement) {
    }

    @Override
    public void logImpression(@NotNull String placement) {
    }

    @Override
    public void logViewFailed(@NotNull String placement) {
    }

    @Override
    public void logExpired() {
    }

    @Override
    public void logClosed(@NotNull String placement) {
    }

    @Override
    public void logFinished(@NotNull String placement) {
    }
}
