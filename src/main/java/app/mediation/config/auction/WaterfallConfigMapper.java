/*
 * Turns the interstitial section of an AdsConfigDto, the mediator interstitial switch and the
 * per-network config map into an InterstitialConfig. createWaterfallResult starts with the
 * post-bid mapper's BidStrategy, since its enabled flag joins the mediator switch in deciding
 * whether the waterfall runs. It then filters placements, reads the no-connection flag and
 * converts two delays from seconds to milliseconds. It picks a retry schedule, reads the wait flag
 * and builds the pre-bid AuctionConfig last. Both mappers are set once in the constructor.
 */
package app.mediation.config.auction;

import ads.config.ConfigBridge;
import ad.networks.config.AdsConfigDto;
import ad.networks.config.InterstitialConfigDto;
import h.e.b.u.config.AdConfigUtils;
import app.ads.pricing.InterstitialPricing;
import app.ads.timing.InterstitialTiming;
import app.mediation.ads.format.interstitial.config.InterstitialConfig;
import app.mediation.ads.format.interstitial.config.WaterfallResultImpl;
import mediator.config.MediatorConfigs;
import app.mediation.ads.postbid.config.BidStrategy;
import h.e.b.t.auction.AuctionConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WaterfallConfigMapper {
    /**
     * Builds the AuctionConfig stored in the result; it is called only after all interstitial
     * fields are derived.
     */
    public final InterstitialTiming preBidMapper;
    /**
     * Builds the BidStrategy that is stored in the result and also feeds the waterfall flag.
     */
    public final InterstitialPricing postBidMapper;

    public WaterfallConfigMapper(
            @NotNull InterstitialTiming preBidAuctionConfigMapper,
            @NotNull InterstitialPricing postBidConfigMapper
    ) {
        Intrinsics.checkNotNullParameter(preBidAuctionConfigMapper, "preBidAuctionConfigMapper");
        Intrinsics.checkNotNullParameter(postBidConfigMapper, "postBidConfigMapper");

        preBidMapper = preBidAuctionConfigMapper;
        postBidMapper = postBidConfigMapper;
    }

    @NotNull
    public final InterstitialConfig createWaterfallResult(
            @Nullable AdsConfigDto config,
            @NotNull MediatorConfigs mediatorConfig,
            @NotNull Map<String, ? extends ConfigBridge> adNetworkConfigsMap
    ) {
        Intrinsics.checkNotNullParameter(mediatorConfig, "mediatorConfig");
        Intrinsics.checkNotNullParameter(adNetworkConfigsMap, "adNetworkConfigsMap");

        // A null config or missing interstitial section leaves this null; the result then has
        // empty placements, enabled false and the WaterfallTimeouts defaults.
        InterstitialConfigDto auctionConfig = config == null ? null : config.getInterstitialConfig();

        BidStrategy postBidConfig = postBidMapper.buildConfig(
                config,
                adNetworkConfigsMap
        );
        // Either switch suffices: mediator interstitial off but post-bid strategy on still gives
        // true.
        boolean waterfallEnabled = mediatorConfig.getInterConfig().isEnabled() ||
                postBidConfig.isEnabled();

        // Blank placement names are dropped
        Set placements = null;
        if (auctionConfig != null) {
            Iterable rawPlacements = auctionConfig.getPlacements();
            if (rawPlacements != null) {
                Collection nonEmpty = new ArrayList();
                for (Object placement : rawPlacements) {
                    // Example: ["inter", "", "inter", "exit"] becomes {inter, exit} in first-seen
                    // order; a null element would throw NullPointerException at length().
                    if (((String) placement).length() > 0) {
                        nonEmpty.add(placement);
                    }
                }
                placements = CollectionsKt.toSet(nonEmpty);
            }
        }
        Set allPlacements = placements == null ? SetsKt.emptySet() : placements;

        // Any one failing term gives false; an empty placement set disables the format even when
        // both switches are on.
        boolean enabled = AdConfigUtils.toBooleanOr(
                auctionConfig == null ? null : auctionConfig.getEnabled(),
                true
        ) && !allPlacements.isEmpty() && waterfallEnabled;
        // With no section null is passed, so the true argument then decides.
        boolean showNoConnection = AdConfigUtils.toBooleanOr(
                auctionConfig == null ? null : auctionConfig.getShowWithoutConnection(),
                true
        );

        Number interDelaySeconds = auctionConfig == null ? null : auctionConfig.getInterDelay();
        // Seconds become milliseconds before the range call, e.g. 30 s gives 30000; 0 is passed
        // both as the lower limit and as the last argument, and a negative seconds value becomes a
        // negative millisecond value before the check.
        long interDelayMillis = ((Number) AdConfigUtils.coerceInRange(
                interDelaySeconds == null ? null : TimeUnit.SECONDS.toMillis(interDelaySeconds.longValue()),
                0L,
                true,
                null,
                true,
                0L
        )).longValue();

        Number rewardedDelaySeconds = auctionConfig == null ? null : auctionConfig.getRewardedDelay();
        // Same conversion and arguments as the interstitial delay, applied to the rewarded delay
        // setting.
        long rewardedDelayMillis = ((Number) AdConfigUtils.coerceInRange(
                rewardedDelaySeconds == null ? null : TimeUnit.SECONDS.toMillis(rewardedDelaySeconds.longValue()),
                0L,
                true,
                null,
                true,
                0L
        )).longValue();

        List retryMillis;
        if (auctionConfig != null) {
            Iterable timeouts = auctionConfig.getRetryStrategy();
            if (timeouts != null) {
                TimeUnit unit = TimeUnit.SECONDS;
                List millis = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(timeouts, 10));
                for (Object item : timeouts) {
                    Number seconds = (Number) item;
                    millis.add(unit.toMillis(seconds.longValue()));
                }
                // The configured strategy is used only when it is non-empty and every delay is at least 5 seconds
                boolean valid = !millis.isEmpty();
                if (valid) {
                    for (Object element : millis) {
                        // Example: [5, 30] becomes [5000, 30000] and is kept; [1, 30] fails on
                        // 1000 and falls back to the WaterfallTimeouts defaults, as an empty or
                        // absent strategy does.
                        valid = AdConfigUtils.isInRange(((Number) element).longValue(), 5000L, true, null, true);
                        if (!valid) break;
                    }
                }

                if (valid) {
                    retryMillis = millis;
                } else {
                    retryMillis = WaterfallTimeouts.getDefaultTimeouts();
                }
            } else {
                retryMillis = WaterfallTimeouts.getDefaultTimeouts();
            }
        } else {
            retryMillis = WaterfallTimeouts.getDefaultTimeouts();
        }

        // With no section null is passed, so the false argument then decides.
        boolean waitPostbid = AdConfigUtils.toBooleanOr(
                auctionConfig == null ? null : auctionConfig.getWaitPostbid(),
                false
        );

        AuctionConfig auctionConfig1 = preBidMapper.buildConfig(
                config,
                adNetworkConfigsMap
        );

        // Both delays are in milliseconds, and retryMillis is either the converted list or the
        // shared default list object.
        return new WaterfallResultImpl(
                enabled,
                showNoConnection,
                retryMillis,
                allPlacements,
                interDelayMillis,
                rewardedDelayMillis,
                waitPostbid,
                auctionConfig1,
                postBidConfig
        );
    }

    // Kotlin default-arguments constructor: mask bits 1 and 2 select the default mappers
    public WaterfallConfigMapper(InterstitialTiming preBidAuctionConfigMapper, InterstitialPricing postBidConfigMapper, int mask, DefaultConstructorMarker marker) {
        // Example: mask 3 creates both a new InterstitialTiming and a new InterstitialPricing,
        // ignoring the passed mappers.
        this((mask & 1) != 0 ? new InterstitialTiming() : preBidAuctionConfigMapper,
                (mask & 2) != 0 ? new InterstitialPricing() : postBidConfigMapper);
    }
}
