/*
 * Derives the pre-bid auction configuration for one ad type. Subclasses supply the type, the
 * timeout limits, a default timeout and a default ratio, and implement selectConfig to reach their
 * PreBidConfig. buildConfig resolves the mode first, because both the timeout and the
 * adaptive-timeout flag depend on it. It then computes the timeout before the adaptive duration,
 * which takes the timeout as an input, and puts the six results into an AuctionConfigImpl.
 */
package app.ads.timing;

import app.ads.AdType;
import app.ads.BidType;
import h.e.b.t.auction.AuctionConfig;
import h.e.b.t.auction.AuctionConfigImpl;
import ads.config.ConfigBridge;
import ad.networks.config.AdsConfigDto;
import ad.networks.config.PreBidConfig;
import h.e.b.u.config.AdConfigUtils;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AuctionTiming {

    @NotNull
    public final AdType adType;

    public final long minTimeout;
    public final long maxTimeout;
    /**
     * Not a bound on the auction timeout itself: buildConfig passes it as the upper limit for the
     * adaptive duration.
     */
    public final long defaultTimeout;
    /**
     * Upper limit for the ratio read from the pre-bid minimum price; it is 0.01f in every subclass
     * shown.
     */
    public final float defaultRatio;

    public AuctionTiming(
            @NotNull final AdType adType,
            long minTimeout,
            long maxTimeout,
            long defaultTimeout,
            float defaultRatio
    ) {
        Intrinsics.checkNotNullParameter(adType, "adType");

        this.adType = adType;
        this.minTimeout = minTimeout;
        this.maxTimeout = maxTimeout;
        this.defaultTimeout = defaultTimeout;
        this.defaultRatio = defaultRatio;
    }

    @NotNull
    public final AuctionConfig buildConfig(
            @Nullable final AdsConfigDto adsConfig,
            @NotNull final Map<String, ? extends ConfigBridge> adNetworkConfigsMap
    ) {
        Intrinsics.checkNotNullParameter(adNetworkConfigsMap, "adNetworkConfigsMap");

        // The mode must be known before the timeout and the adaptive flag below, since both branch
        // on it.
        final int mode = resolveLevel(adsConfig);
        final long auctionTimeout = resolveTimeout(adsConfig, mode, minTimeout, maxTimeout);
        // Mediation defaults to enabled and the adaptive timeout to disabled when the config says
        // nothing.
        return new AuctionConfigImpl(
                isMediationEnabled(adsConfig, adNetworkConfigsMap, true),
                mode,
                resolveRatio(adsConfig),
                auctionTimeout,
                isAdaptiveAuctionTimeoutEnabled(adsConfig, mode, false),
                resolveDuration(adsConfig, auctionTimeout, defaultTimeout)
        );
    }

    @Nullable
    public abstract PreBidConfig selectConfig(@Nullable final AdsConfigDto adsConfig);

    /**
     * The minTimeout and maxTimeout parameters shadow the fields, and buildConfig passes the
     * fields in. For example, BannerTiming in mode 2 uses limits of 150 and 500, while mode 1 puts
     * Long.MAX_VALUE in place of 500.
     */
    public final long resolveTimeout(
            @Nullable final AdsConfigDto adsConfig,
            final int mode,
            long minTimeout,
            long maxTimeout
    ) {
        final PreBidConfig config = adsConfig != null ? selectConfig(adsConfig) : null;

        final Long timeout = config != null ? config.getAuctionTimeoutMillis() : null;
        // Mode 1 lifts the upper bound of the auction timeout.
        return ((Number) AdConfigUtils.coerceInRange$default(
                timeout,
                minTimeout,
                false,
                null,
                false,
                mode == 1
                        ? Long.MAX_VALUE
                        : maxTimeout,
                14,
                null
        )).longValue();
    }

    /**
     * The maxTimeout parameter receives defaultTimeout from buildConfig. With the subclasses
     * shown, the adaptive duration is therefore given auctionTimeout and 10_000 as its limits.
     */
    public final long resolveDuration(
            @Nullable final AdsConfigDto adsConfig,
            long auctionTimeout,
            long maxTimeout
    ) {
        final PreBidConfig config = adsConfig != null ? selectConfig(adsConfig) : null;

        final Long maxTimeoutMillis = config != null ? config.getMaxAdaptiveAuctionTimeoutMillis() : null;
        return ((Number) AdConfigUtils.coerceInRange$default(
                maxTimeoutMillis,
                auctionTimeout,
                false,
                null,
                false,
                maxTimeout,
                12,
                null
        )).longValue();
    }

    public final float resolveRatio(@Nullable final AdsConfigDto adsConfig) {
        // The value comes from getMinPrice as a float and is given 0f and defaultRatio as its
        // limits.
        final PreBidConfig config = adsConfig != null ? selectConfig(adsConfig) : null;
        final Float minPrice = config != null ? config.getMinPrice() : null;
        return ((Number) AdConfigUtils.coerceInRange$default(
                minPrice,
                0f,
                false,
                null,
                false,
                defaultRatio,
                12,
                null
        )).floatValue();
    }

    /**
     * Passes the configured mode along with the accepted values 1 and 2, and 1 as the default
     * argument.
     */
    public final int resolveLevel(@Nullable final AdsConfigDto adsConfig) {
        final PreBidConfig config = adsConfig != null ? selectConfig(adsConfig) : null;

        final Integer mode = config != null ? config.getMode() : null;
        return AdConfigUtils.valueOrDefault(
                mode,
                new Integer[]{1, 2},
                1
        );
    }

    public final boolean isAdaptiveAuctionTimeoutEnabled(
            @Nullable final AdsConfigDto adsConfig,
            final int mode,
            final boolean defaultEnabled
    ) {
        // The adaptive timeout only applies in mode 2.
        if (mode != 2) {
            return false;
        }

        // Reached only in mode 2. A missing section or flag falls to defaultEnabled, which
        // buildConfig sets to false.
        final PreBidConfig config = selectConfig(adsConfig);
        final Integer isAdaptiveAuctionTimeoutEnabled = config != null ? config.isAdaptiveAuctionTimeoutEnabled() : null;

        return AdConfigUtils.toBooleanOr(
                isAdaptiveAuctionTimeoutEnabled,
                defaultEnabled
        );
    }

    public final boolean isMediationEnabled(
            @Nullable final AdsConfigDto adsConfig,
            @NotNull final Map<String, ? extends ConfigBridge> adNetworkConfigsMap,
            final boolean defaultEnabled
    ) {
        final PreBidConfig config = adsConfig != null ? selectConfig(adsConfig) : null;
        final Integer isEnabled = config != null ? config.isEnabled() : null;

        // An explicit disabled flag returns false before any network is checked; buildConfig
        // passes true as the default.
        if (!AdConfigUtils.toBooleanOr(
                isEnabled,
                defaultEnabled
        )) {
            return false;
        }

        final PreBidConfig preBidConfig = selectConfig(adsConfig);
        // The network ids, possibly null, are checked with BidType.PREBID against
        // adNetworkConfigsMap for this adType.
        final Set<String> networkIds = preBidConfig != null ? preBidConfig.getNetworks() : null;

        return AdConfigUtils.anyNetworkEnabled(networkIds, adType, BidType.PREBID, adNetworkConfigsMap);
    }

}
