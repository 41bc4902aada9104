/*
 * Turns the optional banner section of an AdsConfigDto, together with the mediator switches and
 * the per-network config map, into one BannerConfig. createAuctionResult asks the post-bid mapper
 * for a BidStrategy first, because that strategy's enabled flag feeds the overall switch. It then
 * filters placements, converts timings from seconds to milliseconds and picks a retry schedule.
 * The pre-bid mapper's AuctionConfig is built last. Both mappers are set once at construction and
 * only read afterwards, so one instance can build configs from many inputs.
 */
package app.mediation.config.auction;

import app.ads.AdNetwork;
import ads.config.ConfigBridge;
import ad.networks.config.AdsConfigDto;
import ad.networks.config.BannerConfigDto;
import h.e.b.u.config.AdConfigUtils;
import app.ads.pricing.BannerPricing;
import app.ads.timing.BannerTiming;
import app.banner.config.BannerConfig;
import app.banner.config.BannerConfigImpl;
import mediator.config.MediatorConfigs;
import app.mediation.ads.postbid.config.BidStrategy;
import h.e.b.t.auction.AuctionConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AuctionConfigMapper {
    /**
     * Its buildConfig result becomes the AuctionConfig passed into BannerConfigImpl; it is called
     * only after every banner field is computed.
     */
    public final BannerTiming preBidMapper;
    /**
     * Produces the BidStrategy; it must run before the waterfall flag is computed, because its
     * isEnabled() can turn that flag on even when the mediator banner switch is off.
     */
    public final BannerPricing postBidMapper;

    public AuctionConfigMapper(
            @NotNull BannerTiming preBidAuctionConfigMapper,
            @NotNull BannerPricing postBidConfigMapper
    ) {
        Intrinsics.checkNotNullParameter(preBidAuctionConfigMapper, "preBidAuctionConfigMapper");
        Intrinsics.checkNotNullParameter(postBidConfigMapper, "postBidConfigMapper");

        preBidMapper = preBidAuctionConfigMapper;
        postBidMapper = postBidConfigMapper;
    }

    @NotNull
    public final BannerConfig createAuctionResult(
            @Nullable AdsConfigDto config,
            @NotNull MediatorConfigs mediatorConfig,
            @NotNull Map<String, ? extends ConfigBridge> adNetworkConfigsMap
    ) {
        Intrinsics.checkNotNullParameter(mediatorConfig, "mediatorConfig");
        Intrinsics.checkNotNullParameter(adNetworkConfigsMap, "adNetworkConfigsMap");

        // With a null config or no banner section, auctionConfig stays null and every later read
        // takes a fallback path, so a complete BannerConfig is still returned with empty
        // placements and enabled false.
        BannerConfigDto auctionConfig = config == null ? null : config.getBannerConfig();
        BidStrategy bidConfig = postBidMapper.buildConfig(
                config,
                adNetworkConfigsMap
        );

        // Either source is enough: mediator banner switch off but bid strategy on still yields
        // true.
        boolean waterFallEnabled = mediatorConfig.getBannerConfig().isEnabled()
                || bidConfig.isEnabled();

        // Blank placement names are dropped
        Set placements = null;
        if (auctionConfig != null) {
            Iterable rawPlacements = auctionConfig.getPlacements();
            if (rawPlacements != null) {
                Collection nonEmpty = new ArrayList();
                // Example: placements ["top", "", "top", "feed"] end as the set {top, feed} in
                // first-seen order, since toSet keeps iteration order and drops the duplicate; a
                // null element would throw NullPointerException at length().
                for (Object placement : rawPlacements) {
                    if (((String) placement).length() > 0) {
                        nonEmpty.add(placement);
                    }
                }
                placements = CollectionsKt.toSet(nonEmpty);
            }
        }

        Set allPlacements =
                placements == null ? SetsKt.emptySet() : placements;
        // All three must hold, so an empty placement set forces false whatever the section's own
        // flag says; with no banner section, null is passed and the true argument then decides.
        boolean enabled = AdConfigUtils.toBooleanOr(auctionConfig == null ? null : auctionConfig.isEnabled(), true)
                && waterFallEnabled
                && !allPlacements.isEmpty();

        Number defaultTimeShowSeconds = auctionConfig == null ? null : auctionConfig.getDefaultTimeShowSeconds();
        // Seconds are turned into milliseconds before the range call, e.g. 4 s gives 4000; 1000 is
        // passed as the lower limit, and when no seconds value exists null is passed, leaving the
        // outcome to the 15000 argument.
        long defaultTimeShowMillis = ((Number) AdConfigUtils.coerceInRange(
                defaultTimeShowSeconds == null ? null : TimeUnit.SECONDS.toMillis(defaultTimeShowSeconds.longValue()),
                1000L,
                true,
                null,
                true,
                15000L
        )).longValue();

        Map timeShowNetworkSeconds = auctionConfig == null ? null : auctionConfig.getTimeShowByNetworkSeconds();

        Map timeShowByNetwork = null;
        if (timeShowNetworkSeconds != null) {
            // Three passes run in order: convert seconds to milliseconds, keep only values passing
            // isInRange with a 1000 lower limit, then rekey by AdNetwork. Example: {"netA": 2,
            // "netB": 0} becomes {netA: 2000, netB: 0}, then only the 2000 entry survives.
            Map millis = new LinkedHashMap( MapsKt.mapCapacity(timeShowNetworkSeconds.size()) );
            for(Object element : timeShowNetworkSeconds.entrySet()){
                Map.Entry namedValue = (Map.Entry) element;
                Object key = namedValue.getKey();
                long value = ((Number) namedValue.getValue()).longValue();
                millis.put(key,  TimeUnit.SECONDS.toMillis(value));
            }

            Map filteredKeys = new LinkedHashMap();
            for(Object element : millis.entrySet()){
                Map.Entry namedValue = (Map.Entry) element;
                if (  AdConfigUtils.isInRange(((Number) namedValue.getValue()).longValue(), 1000L, true, null, true)){
                    filteredKeys.put(namedValue.getKey(), namedValue.getValue());
                }
            }
            Map map = filteredKeys;
            Map destination = new LinkedHashMap(MapsKt.mapCapacity(map.size()));
            for(Object element : map.entrySet()){
                Map.Entry namedValue = (Map.Entry) element;
                Object key = namedValue.getKey();
                String adKey = (String)key;
                // If two strings map to the same AdNetwork, the later entry in iteration order
                // overwrites the earlier one in destination.
                AdNetwork adNetwork = AdNetwork.Companion.fromValue(adKey);
                destination.put(adNetwork, namedValue.getValue());
            }

            timeShowByNetwork = destination;

        }

        // Callers always get a map, empty when the section has no per-network times.
        Map timeShowMillisByNetwork = timeShowByNetwork == null ? MapsKt.emptyMap() : timeShowByNetwork;

        Number preCacheTimeSeconds = auctionConfig == null ? null : auctionConfig.getPreCacheTimeSeconds();
        // Same pattern as the default show time, but with 2000 as the last argument; 3 s becomes
        // 3000 ms before the call.
        long precacheTimeLoadMillis = ((Number) AdConfigUtils.coerceInRange(
                preCacheTimeSeconds == null ? null : TimeUnit.SECONDS.toMillis(preCacheTimeSeconds.longValue()),
                1000L,
                true,
                null,
                true,
                2000L
        )).longValue();

        List retryMillis;
        if (auctionConfig != null) {
            Iterable timeouts = auctionConfig.getRetryStrategy();
            if (timeouts != null) {
                TimeUnit unit = TimeUnit.SECONDS;
                // collectionSizeOrDefault presizes the list with the real size for a Collection
                // and with 10 for any other Iterable.
                List millis = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(timeouts, 10));
                for (Object item : timeouts) {
                    Number seconds = (Number) item;
                    millis.add(unit.toMillis(seconds.longValue()));
                }
                // The configured strategy is used only when it is non-empty and every delay is at least 5 seconds
                boolean valid = !millis.isEmpty();
                // Example: [5, 10] becomes [5000, 10000] and is kept; [3, 10] fails on 3000, the
                // loop stops, and the AuctionTimeouts defaults are used, as they are for an empty
                // or absent strategy.
                if (valid) {
                    for (Object element : millis) {
                        valid = AdConfigUtils.isInRange(((Number) element).longValue(), 5000L, true, null, true);
                        if (!valid) break;
                    }
                }

                if (valid) {
                    retryMillis = millis;
                } else {
                    retryMillis = AuctionTimeouts.getDefaultTimeouts();
                }
            } else {
                retryMillis = AuctionTimeouts.getDefaultTimeouts();
            }
        } else {
            retryMillis = AuctionTimeouts.getDefaultTimeouts();
        }
        Integer shouldWaitPostBid = auctionConfig == null ? null : auctionConfig.getShouldWaitPostBid();
        // With no banner section null is passed, so the false argument then decides.
        boolean waitPostBid = AdConfigUtils.toBooleanOr(
                shouldWaitPostBid,
                false
        );

        AuctionConfig auctionConfig1 = preBidMapper.buildConfig(
                config,
                adNetworkConfigsMap
        );

        // Both timing values are in milliseconds, and retryMillis is either the converted list or
        // the shared default list object.
        return new BannerConfigImpl(
                enabled,
                allPlacements,
                defaultTimeShowMillis,
                timeShowMillisByNetwork,
                precacheTimeLoadMillis,
                waitPostBid,
                retryMillis,
                auctionConfig1,
                bidConfig
        );
    }

    // Kotlin default-arguments constructor: mask bits 1 and 2 select the default mappers
    public AuctionConfigMapper(BannerTiming preBidAuctionConfigMapper, BannerPricing postBidConfigMapper, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 keeps the given timing mapper and creates a new BannerPricing; mask 3
        // ignores both passed mappers.
        this((mask & 1) != 0 ? new BannerTiming() : preBidAuctionConfigMapper,
                (mask & 2) != 0 ? new BannerPricing() : postBidConfigMapper);
    }
}
