/*
 * Creates rewarded cross-promo ads per impression id and reports whether one is loaded.
 */
package lanvitec.rewarded;

import app.ads.model.Identifiable;

import org.jetbrains.annotations.NotNull;

public interface RewardedProvider {

    @NotNull
    LanviTecRewardedAd createImpression(@NotNull Identifiable impressionId);

    boolean isLoaded();

}
