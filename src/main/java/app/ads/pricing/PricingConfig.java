/*
 * Works out post-bid auction settings for one ad type from remote configuration. Each subclass
 * fixes the type and its limits, and implements selectConfig to pick its PostBidConfig.
 * buildConfig resolves the enabled flag, timeout, floor and step one by one, each calling
 * selectConfig again, and packs them into a PricingResultImpl. Nothing is cached, so results
 * follow whichever AdsConfigDto is passed in.
 */
package app.ads.pricing;

import app.ads.AdType;
import app.ads.BidType;
import ads.config.ConfigBridge;
import ad.networks.config.AdsConfigDto;
import ad.networks.config.PostBidConfig;
import h.e.b.u.config.AdConfigUtils;
import app.mediation.ads.postbid.config.BidStrategy;
import app.mediation.ads.postbid.config.PricingResultImpl;
import app.ads.state.MicrosUtils;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class PricingConfig {

    @NotNull
    public final AdType adType;

    /**
     * Lower and upper millisecond limits handed to resolveTimeout.
     */
    public final long minTimeout;
    public final long maxTimeout;
    /**
     * Default and maximum for the price floor and the floor step; every subclass shown uses 0.0
     * for both defaults.
     */
    public final double defaultFloor;
    public final double maxFloor;
    public final double defaultStep;
    public final double maxStep;

    public PricingConfig(
            @NotNull final AdType adType,
            long minTimeout,
            long maxTimeout,
            double defaultFloor,
            double maxFloor,
            double defaultStep,
            double maxStep
    ) {
        Intrinsics.checkNotNullParameter(adType, "adType");

        this.adType = adType;
        this.minTimeout = minTimeout;
        this.maxTimeout = maxTimeout;
        this.defaultFloor = defaultFloor;
        this.maxFloor = maxFloor;
        this.defaultStep = defaultStep;
        this.maxStep = maxStep;
    }

    /**
     * Floor and step are resolved as doubles and only then passed through MicrosUtils.fromMicros,
     * so the limits above apply to the values before that conversion.
     */
    @NotNull
    public final BidStrategy buildConfig(
            @Nullable final AdsConfigDto adsConfig,
            @NotNull final Map<String, ? extends ConfigBridge> adNetworkConfigsMap
    ) {
        Intrinsics.checkNotNullParameter(adNetworkConfigsMap, "adNetworkConfigsMap");

        return new PricingResultImpl(
                isPostbidEnabled(adsConfig, adNetworkConfigsMap),
                resolveTimeout(adsConfig),
                MicrosUtils.fromMicros(resolveFloor(adsConfig)),
                MicrosUtils.fromMicros(resolveStep(adsConfig))
        );
    }

    /**
     * Returns this type's post-bid section, or null when adsConfig or that section is absent;
     * every resolver below starts from it.
     */
    @Nullable
    public abstract PostBidConfig selectConfig(@Nullable final AdsConfigDto adsConfig);

    public final long resolveTimeout(@Nullable final AdsConfigDto adsConfig) {
        // A missing config or timeout leaves timeout null. It is then passed to
        // AdConfigUtils.coerceInRange$default together with minTimeout and maxTimeout.
        final PostBidConfig config = selectConfig(adsConfig);

        final Long timeout = config != null ? config.getAuctionTimeoutMillis() : null;
        return ((Number) AdConfigUtils.coerceInRange$default(
                timeout,
                minTimeout,
                false,
                null,
                false,
                maxTimeout,
                14,
                null
        )).longValue();
    }

    public final double resolveFloor(@Nullable final AdsConfigDto adsConfig) {
        final PostBidConfig config = selectConfig(adsConfig);
        // Same pattern as the timeout, with defaultFloor and maxFloor as the limits; for banner
        // these are 0.0 and 0.1.
        final Double minPrice = config != null ? config.getMinPrice() : null;
        return ((Number) AdConfigUtils.coerceInRange$default(
                minPrice,
                defaultFloor,
                false,
                null,
                false,
                maxFloor,
                12,
                null
        )).doubleValue();
    }

    public final double resolveStep(@Nullable final AdsConfigDto adsConfig) {
        final PostBidConfig config = selectConfig(adsConfig);
        // The step uses defaultStep and maxStep, for example 0.0 and 1.0 for interstitial and
        // rewarded.
        final Double priceFloorStep = config != null ? config.getPriceFloorStep() : null;
        return ((Number) AdConfigUtils.coerceInRange$default(
                priceFloorStep,
                defaultStep,
                false,
                null,
                false,
                maxStep,
                12,
                null
        )).doubleValue();
    }

    public final boolean isPostbidEnabled(
            @Nullable final AdsConfigDto adsConfig,
            @NotNull final Map<String, ? extends ConfigBridge> adNetworkConfigsMap
    ) {
        final PostBidConfig config = selectConfig(adsConfig);
        final Integer isEnabled = config != null ? config.isEnabled() : null;
        // An explicit disabled flag returns false before any network lookup, while a missing flag
        // counts as enabled through the default of true.
        if (!AdConfigUtils.toBooleanOr(
                isEnabled,
                /* default = */ true
        )) {
            return false;
        }

        final PostBidConfig postBidConfig = selectConfig(adsConfig);
        // The network ids are null when no section exists. Together with adType and
        // BidType.POSTBID they go to anyNetworkEnabled, which decides the result against
        // adNetworkConfigsMap.
        final Set<String> networkIds = postBidConfig != null ? postBidConfig.getNetworks() : null;

        return AdConfigUtils.anyNetworkEnabled(networkIds, adType, BidType.POSTBID, adNetworkConfigsMap);
    }

}
