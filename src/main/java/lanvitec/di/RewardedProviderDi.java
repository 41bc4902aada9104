package lanvitec.di;

import lanvitec.rewarded.RewardedProvider;

import org.jetbrains.annotations.NotNull;

/**
 * Holder that passes the rewarded provider into LanviTecAdManager; the reference is fixed at
 * construction.
 */
public final class RewardedProviderDi {

    @NotNull
    public final RewardedProvider rewardedProvider;

    public RewardedProviderDi(@NotNull RewardedProvider rewardedProvider) {
        this.rewardedProvider = rewardedProvider;
    }

    @NotNull
    public final RewardedProvider getRewardedProvider() {
        return rewardedProvider;
    }
}
