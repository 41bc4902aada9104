/*
 * Builds the MoPub ad config from the ads config by reading per-format attempt timeouts given in
 * seconds, converting each to milliseconds and passing it through AdConfigUtils.coerceInRange.
 * Banner and native get bounds of 1,000 and 15,000 ms with 10,000 ms as the default argument;
 * interstitial and rewarded get 1,000 and 60,000 ms with 30,000 ms. A missing section or timeout
 * reaches the helper as null. The mediator part comes from the injected MoPubConfigMapper, run on
 * the same input after the timeouts.
 */
package app.mapper.mopub;

import ad.networks.config.AdsConfigDto;
import ad.networks.config.NetworksConfigDto;
import ad.networks.config.NetworksConfigDto.MoPubConfigDto;
import h.e.b.u.config.AdConfigUtils;
import app.ads.config2.AdConfig;
import app.ads.config2.MoPubConfigImpl;
import app.mopub.config.MediatorConfig;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Mapper of various MoPub config timeouts.
 *
 * @see MoPubConfigMapper
 */
public final class MoPubTimeoutMapper {
    /**
     * Set once by the constructor and used only to fill the mediator part of each result.
     */
    @NotNull
    public final MoPubConfigMapper mediatorConfigMapper;

    public MoPubTimeoutMapper(@NotNull MoPubConfigMapper moPubMediatorConfigMapper) {
        Intrinsics.checkNotNullParameter(moPubMediatorConfigMapper, "moPubMediatorConfigMapper");

        this.mediatorConfigMapper = moPubMediatorConfigMapper;
    }

    /**
     * Accepts null input; each absent link in the chain just leaves null timeouts for the range
     * helper.
     */
    @NotNull
    public final AdConfig toMoPubConfig(@Nullable AdsConfigDto adsConfig) {
        NetworksConfigDto networksConfigDto;
        MoPubConfigDto moPubConfigDto;
        if (adsConfig != null) {
            networksConfigDto = adsConfig.getNetworksConfig();
        } else {
            networksConfigDto = null;
        }
        if (networksConfigDto != null) {
            moPubConfigDto = networksConfigDto.getMopubConfig();
        } else {
            moPubConfigDto = null;
        }
        Number number = moPubConfigDto != null ? moPubConfigDto.getBannerAttemptTimeout() : null;
        Long bannerMillis;
        if (number != null) {
            // longValue() drops any fraction before the conversion, so 2.5 seconds becomes 2,000
            // ms and 5 seconds becomes 5,000 ms.
            bannerMillis = Long.valueOf(TimeUnit.SECONDS.toMillis(number.longValue()));
        } else {
            bannerMillis = null;
        }
        long bannerTimeout = ((Number) AdConfigUtils.coerceInRange(bannerMillis, 1000L, true, 15000L, true, 10000L)).longValue();
        // The number variable is reused for every format and reassigned on each read, to null when
        // the MoPub section is absent, so no value carries over from the banner timeout.
        if (moPubConfigDto != null) {
            number = moPubConfigDto.getInterAttemptTimeout();
        } else {
            number = null;
        }
        Long interMillis;
        if (number != null) {
            interMillis = Long.valueOf(TimeUnit.SECONDS.toMillis(number.longValue()));
        } else {
            interMillis = null;
        }
        long interTimeout = ((Number) AdConfigUtils.coerceInRange(interMillis, 1000L, true, 60000L, true, 30000L)).longValue();
        if (moPubConfigDto != null) {
            number = moPubConfigDto.getRewardedAttemptTimeout();
        } else {
            number = null;
        }
        Long rewardedMillis;
        if (number != null) {
            rewardedMillis = Long.valueOf(TimeUnit.SECONDS.toMillis(number.longValue()));
        } else {
            rewardedMillis = null;
        }
        long rewardedTimeout = ((Number) AdConfigUtils.coerceInRange(rewardedMillis, 1000L, true, 60000L, true, 30000L)).longValue();
        // Native starts from null and is set only when both the section and its timeout exist,
        // which gives the same result as the if/else form used for the other formats.
        Long nativeMillis = null;
        if (moPubConfigDto != null) {
            number = moPubConfigDto.getNativeAttemptTimeout();
            if (number != null) {
                nativeMillis = Long.valueOf(TimeUnit.SECONDS.toMillis(number.longValue()));
            }
        }
        long nativeTimeout = ((Number) AdConfigUtils.coerceInRange(nativeMillis, 1000L, true, 15000L, true, 10000L)).longValue();
        // The mediator config is read from the raw input, not from anything computed above.
        MediatorConfig mediatorConfig = this.mediatorConfigMapper.toMediatorConfig(adsConfig);
        return new MoPubConfigImpl(bannerTimeout, interTimeout, rewardedTimeout, nativeTimeout, mediatorConfig);
    }

    // Kotlin default-arguments constructor: bit 1 of defaultsMask selects a new default mediator mapper.
    public MoPubTimeoutMapper(MoPubConfigMapper moPubMediatorConfigMapper, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? new MoPubConfigMapper() : moPubMediatorConfigMapper);
    }
}
