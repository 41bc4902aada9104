/*
 * Builds one MediatorConfigs value that holds a mediation switch for banner, interstitial,
 * rewarded and native ads. Four MediatorConfigMapper instances, each bound to its own AdType,
 * receive the same remote AdsConfigDto and local AdConfig. Their results are placed into
 * MediatorConfigImpl in that fixed order. A second constructor can put freshly made mappers in
 * place of any of the four.
 */
package app.ads.mediation;

import app.ads.AdType;
import ad.networks.config.AdsConfigDto;
import mediator.config.MediatorConfigImpl;
import mediator.config.MediatorConfigs;
import app.ads.config2.AdConfig;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MediatorConfigProvider {

    /**
     * Slot order matters. Each mapper's output fills the MediatorConfigImpl argument in the same
     * position, and the AdType the mapper holds decides the answer placed in that slot.
     */
    @NotNull
    public final MediatorConfigMapper bannerMapper;

    @NotNull
    public final MediatorConfigMapper interstitialMapper;

    @NotNull
    public final MediatorConfigMapper rewardedMapper;

    @NotNull
    public final MediatorConfigMapper nativeMapper;

    public MediatorConfigProvider(
            @NotNull final MediatorConfigMapper bannerMediatorConfigMapper,
            @NotNull final MediatorConfigMapper interMediatorConfigMapper,
            @NotNull final MediatorConfigMapper rewardedMediatorConfigMapper,
            @NotNull final MediatorConfigMapper nativeAdMediatorConfigMapper
    ) {
        Intrinsics.checkNotNullParameter(bannerMediatorConfigMapper, "bannerMediatorConfigMapper");
        Intrinsics.checkNotNullParameter(interMediatorConfigMapper, "interMediatorConfigMapper");
        Intrinsics.checkNotNullParameter(rewardedMediatorConfigMapper, "rewardedMediatorConfigMapper");
        Intrinsics.checkNotNullParameter(nativeAdMediatorConfigMapper, "nativeAdMediatorConfigMapper");

        bannerMapper = bannerMediatorConfigMapper;
        interstitialMapper = interMediatorConfigMapper;
        rewardedMapper = rewardedMediatorConfigMapper;
        nativeMapper = nativeAdMediatorConfigMapper;
    }

    @NotNull
    public final MediatorConfigs buildMediatorConfigs(
            @Nullable final AdsConfigDto adsConfig,
            @NotNull final AdConfig moPubConfig
    ) {
        Intrinsics.checkNotNullParameter(moPubConfig, "moPubConfig");

        // A null adsConfig is handed unchanged to every mapper, and each one resolves its own
        // defaults from it.
        return new MediatorConfigImpl(
                bannerMapper.createMediatorConfig(adsConfig, moPubConfig),
                interstitialMapper.createMediatorConfig(adsConfig, moPubConfig),
                rewardedMapper.createMediatorConfig(adsConfig, moPubConfig),
                nativeMapper.createMediatorConfig(adsConfig, moPubConfig)
        );
    }

    /**
     * Each set bit of i replaces one argument with a new mapper for its type: 1 banner, 2
     * interstitial, 4 rewarded and 8 native. For example, i = 5 keeps the passed interstitial and
     * native mappers but builds new BANNER and REWARDED ones. The marker argument is never read.
     */
    public MediatorConfigProvider(MediatorConfigMapper bannerMediatorConfigMapper, MediatorConfigMapper interMediatorConfigMapper, MediatorConfigMapper rewardedMediatorConfigMapper, MediatorConfigMapper nativeAdMediatorConfigMapper, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? new MediatorConfigMapper(AdType.BANNER) : bannerMediatorConfigMapper, (i & 2) != 0 ? new MediatorConfigMapper(AdType.INTERSTITIAL) : interMediatorConfigMapper, (i & 4) != 0 ? new MediatorConfigMapper(AdType.REWARDED) : rewardedMediatorConfigMapper, (i & 8) != 0 ? new MediatorConfigMapper(AdType.NATIVE) : nativeAdMediatorConfigMapper);
    }
}
