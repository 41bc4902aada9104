package app.mediation.ads.format.interstitial.config;

import app.mediation.ads.postbid.config.BidStrategy;
import h.e.b.t.auction.AuctionConfig;

import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * Interstitial settings mapped from the remote config by WaterfallConfigMapper. Delays are in
 * milliseconds.
 */
public interface InterstitialConfig {

    boolean isEnabled();

    /**
     * Whether an interstitial may be shown while the network is not available.
     */
    boolean getShowWithoutConnection();

    /**
     * Delays between load retries, in milliseconds.
     */
    @NotNull
    List<Long> getRetryStrategy();

    @NotNull
    Set<String> getPlacements();

    /**
     * Minimum time between two interstitials.
     */
    long getDelay();

    /**
     * Minimum time between a rewarded ad and the next interstitial.
     */
    long getRewardedDelay();

    /**
     * Whether a show request waits for a running load cycle (a mediator ad is held while the
     * post-bid auction still runs).
     */
    boolean waitsForLoad();

    @NotNull
    AuctionConfig getPreBidConfig();

    @NotNull
    BidStrategy getPostBidConfig();

    default boolean requiresConnection() {
        return !getShowWithoutConnection();
    }

    @NotNull
    default List<Long> getRetryTimeouts() {
        return getRetryStrategy();
    }

    default boolean isPlacementEnabled(@NotNull String placement) {
        return getPlacements().contains(placement);
    }

    @NotNull
    default AuctionConfig getBidConfig() {
        return getPreBidConfig();
    }
}
