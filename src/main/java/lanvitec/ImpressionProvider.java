/*
 * Adds to the availability check the creation of a cross-promo rewarded ad for a given impression
 * id.
 */
package lanvitec;

import lanvitec.rewarded.LanviTecRewardedAd;
import app.ads.model.Identifiable;

import org.jetbrains.annotations.NotNull;

public interface ImpressionProvider extends AdAvailability {

    @NotNull
    LanviTecRewardedAd getImpression(@NotNull Identifiable impressionId);

}
