package app.banner.config;

import app.ads.AdNetwork;
import app.mediation.ads.postbid.config.BidStrategy;
import h.e.b.t.auction.AuctionConfig;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Config that contains information about current Banner feature.
 * [enabled] is the flag that is responsible for banner ads.
 * [placements] is the set of all placements' ids.
 * [defaultTimeShowMillis] is the show time used when no time is set for the ad network.
 * [timeShowMillisByNetwork] is the show time for each ad network.
 * [precacheTimeLoadMillis] is the time used to precache banner ads.
 */
public interface BannerConfig {
    boolean isEnabled();

    long getDefaultTimeShowMillis();

    long getPrecacheTimeLoadMillis();

    @NotNull
    Set<String> getPlacements();

    long getTimeShowMillis(@Nullable AdNetwork adNetwork);

    @NotNull
    Map<AdNetwork, Long> getTimeShowMillisByNetwork();

    @NotNull
    AuctionConfig getPreBidAuctionConfig();

    boolean shouldWaitPostBid();

    @NotNull
    List<Long> getRetryStrategy();

    @NotNull
    BidStrategy getPostBidConfig();

    boolean hasPlacement(@NotNull String placement);

    /**
     * Shared implementations that BannerConfig implementers delegate to.
     */
    final class BannerConfigDefaults {

        public static boolean hasPlacement(
                @NotNull BannerConfig bannerConfig,
                @NotNull String placement
        ) {
            Intrinsics.checkNotNullParameter(
                    placement, "placement"
            );
            // Membership test only, so an empty placements set rejects every placement.
            return bannerConfig.getPlacements().contains(placement);
        }

        /**
         * Show time for adNetwork, with defaultTimeShowMillis used for a null network or one with
         * no entry.
         */
        public static long resolveTimeShowMillis(
                @NotNull BannerConfig bannerConfig,
                @Nullable AdNetwork adNetwork
        ) {
            if (adNetwork == null) {
                return bannerConfig.getDefaultTimeShowMillis();
            } else {
                Map<AdNetwork, Long> config = bannerConfig.getTimeShowMillisByNetwork();
                // The lookup uses the base network, not adNetwork itself, so map entries must be
                // keyed by base networks. Example: map {X=5000}, default 10000: X or any network
                // whose base is X gives 5000, and others give 10000.
                Long timeShowMillis = config.get(adNetwork.toBaseNetwork());
                if (timeShowMillis != null) {
                    return timeShowMillis.longValue();
                } else {
                    return bannerConfig.getDefaultTimeShowMillis();
                }
            }
        }
    }
}
