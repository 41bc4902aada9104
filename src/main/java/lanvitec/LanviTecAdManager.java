/*
 * Answers availability and impression requests for cross-promo ads by delegating to a single
 * rewarded provider taken from the DI holder at construction.
 */
package lanvitec;

import app.ads.AdType;
import lanvitec.di.RewardedProviderDi;
import lanvitec.rewarded.LanviTecRewardedAd;
import lanvitec.rewarded.RewardedProvider;
import app.ads.model.Identifiable;
import app.sdk.ads.log.AdsLogger;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class LanviTecAdManager implements LanviTecManager {

    public final RewardedProvider provider;

    public LanviTecAdManager(@NotNull RewardedProviderDi di) {
        this.provider = di.getRewardedProvider();
    }

    @Override
    public boolean isAvailable(@NotNull AdType adType) {
        boolean result;
        // REWARDED reflects whether the provider has loaded. The other three listed types log a
        // warning and report false, and any other value throws NoWhenBranchMatchedException.
        switch (adType) {
        case REWARDED:
            result = provider.isLoaded();
            break;
        case BANNER:
        case INTERSTITIAL:
        case NATIVE:
            // only rewarded ads are supported by cross-promo
            AdsLogger.INSTANCE.warning("LanviTecManager#isLoaded unknown adType " + adType);
            result = false;
            break;
        default:
            throw new NoWhenBranchMatchedException();
        }
        return result;
    }

    @NotNull
    @Override
    public LanviTecRewardedAd getImpression(@NotNull Identifiable impressionId) {
        // Each call builds a fresh ad object; nothing is cached here.
        return provider.createImpression(impressionId);
    }
}
