/*
 * Turns the rewarded section of an AdsConfigDto, the mediator rewarded switch and the per-network
 * config map into one RewardedConfig. createInstreamResult first gets a BidStrategy from the
 * post-bid mapper, because its enabled flag can turn the waterfall on. It then filters placements
 * and reads the no-connection and wait flags. It picks a retry schedule and lastly asks the
 * pre-bid mapper for an AuctionConfig. Both mappers are fixed at construction.
 */
package app.mediation.config.auction;

import ads.config.ConfigBridge;
import ad.networks.config.AdsConfigDto;
import ad.networks.config.RewardedConfigDto;
import h.e.b.u.config.AdConfigUtils;
import app.ads.pricing.RewardedPricing;
import app.ads.timing.RewardedTiming;
import ads.rewarded.config.RewardedConfig;
import ads.rewarded.config.RewardedConfigImpl;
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

public final class InstreamConfigMapper {
    /**
     * Its buildConfig result is stored as the AuctionConfig of the rewarded config and is built
     * after all other fields.
     */
    public final RewardedTiming preBidMapper;
    /**
     * Supplies the BidStrategy that is both stored in the result and used in the waterfall flag.
     */
    public final RewardedPricing postBidMapper;

    public InstreamConfigMapper(
            @NotNull RewardedTiming preBidAuctionConfigMapper,
            @NotNull RewardedPricing postBidConfigMapper
    ) {
        Intrinsics.checkNotNullParameter(preBidAuctionConfigMapper, "preBidAuctionConfigMapper");
        Intrinsics.checkNotNullParameter(postBidConfigMapper, "postBidConfigMapper");

        preBidMapper = preBidAuctionConfigMapper;
        postBidMapper = postBidConfigMapper;
    }

    @NotNull
    public final RewardedConfig createInstreamResult(
            @Nullable AdsConfigDto config,
            @NotNull MediatorConfigs mediatorConfig,
            @NotNull Map<String, ? extends ConfigBridge> adNetworkConfigsMap
    ) {
        Intrinsics.checkNotNullParameter(mediatorConfig, "mediatorConfig");
        Intrinsics.checkNotNullParameter(adNetworkConfigsMap, "adNetworkConfigsMap");

        // A null config or missing rewarded section leaves this null; the result then has empty
        // placements, enabled false, showNoConnection from its true argument and the
        // InstreamTimeouts defaults.
        RewardedConfigDto auctionConfig = config == null ? null : config.getRewardedConfig();
        BidStrategy postBidConfig = postBidMapper.buildConfig(
                config,
                adNetworkConfigsMap
        );
        // Mediator switch off but post-bid strategy on still gives true.
        boolean waterfallEnabled = mediatorConfig.getRewardedConfig().isEnabled()
                || postBidConfig.isEnabled();

        // Blank placement names are dropped
        Set placements = null;
        if (auctionConfig != null) {
            Iterable rawPlacements = auctionConfig.getPlacements();
            if (rawPlacements != null) {
                Collection nonEmpty = new ArrayList();
                for (Object placement : rawPlacements) {
                    // Example: ["reward", "", "reward"] becomes {reward}; a null element would
                    // throw NullPointerException at length().
                    if (((String) placement).length() > 0) {
                        nonEmpty.add(placement);
                    }
                }
                placements = CollectionsKt.toSet(nonEmpty);
            }
        }

        Set allPlacements = placements == null ? SetsKt.emptySet() : placements;
        // Short-circuiting means a false section flag or empty placement set yields false
        // regardless of waterfallEnabled.
        boolean enabled = AdConfigUtils.toBooleanOr(auctionConfig == null ? null :
                auctionConfig.getEnabled(), true) &&
                !allPlacements.isEmpty() && waterfallEnabled;
        // With no section null is passed, so the true argument then decides.
        boolean showNoConnection = AdConfigUtils.toBooleanOr(
                auctionConfig == null ? null : auctionConfig.getShowWithoutConnection(),
                true);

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
                        // Example: [6, 12] becomes [6000, 12000] and is kept; [2, 12] fails on
                        // 2000, stops the loop and uses the InstreamTimeouts defaults.
                        valid = AdConfigUtils.isInRange(((Number) element).longValue(), 5000L, true, null, true);
                        if (!valid) break;
                    }
                }

                if (valid) {
                    retryMillis = millis;
                } else {
                    retryMillis = InstreamTimeouts.getDefaultTimeouts();
                }
            } else {
                retryMillis = InstreamTimeouts.getDefaultTimeouts();
            }
        } else {
            retryMillis = InstreamTimeouts.getDefaultTimeouts();
        }

        Integer waitPostBid = auctionConfig == null ? null : auctionConfig.getWaitPostBid();
        // The wait setting is an Integer read from the section; null, when the section is absent,
        // leaves the false argument to decide.
        boolean shouldWaitPostBid = AdConfigUtils.toBooleanOr(waitPostBid, false);

        AuctionConfig auctionConfig1 = preBidMapper.buildConfig(
                config,
                adNetworkConfigsMap
        );

        // The post-bid strategy passed here is the same object used for the waterfall flag above.
        return new RewardedConfigImpl(
                enabled,
                showNoConnection,
                retryMillis,
                allPlacements,

                shouldWaitPostBid,
                auctionConfig1,
                postBidConfig
        );
    }

    // Kotlin default-arguments constructor: mask bits 1 and 2 select the default mappers
    public InstreamConfigMapper(RewardedTiming preBidAuctionConfigMapper, RewardedPricing postBidConfigMapper, int mask, DefaultConstructorMarker marker) {
        // Example: mask 1 creates a new RewardedTiming and keeps the given pricing mapper; mask 0
        // uses both arguments as passed.
        this((mask & 1) != 0 ? new RewardedTiming() : preBidAuctionConfigMapper,
                (mask & 2) != 0 ? new RewardedPricing() : postBidConfigMapper);
    }
}
