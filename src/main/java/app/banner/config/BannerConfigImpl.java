/*
 * Value holder for the banner feature settings whose nine fields are final and set once from the
 * constructor, then read through the BannerConfig getters. Placement lookup and per-network show
 * time are not computed here but delegated to the static helpers in
 * BannerConfig.BannerConfigDefaults, which read back through this object's getters. equals,
 * hashCode and toString all cover the same nine values, so two instances built from equal values
 * compare equal and hash alike.
 */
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

public final  class BannerConfigImpl implements BannerConfig {
    public final boolean enabled;
    @NotNull
    public final Set<String> placements;
    public final long defaultTimeShowMillis;
    @NotNull
    public final Map<AdNetwork, Long> timeShowMillisByNetwork;
    public final long precacheTimeLoadMillis;
    public final boolean shouldWaitPostBid;
    @NotNull
    public final List<Long> retryStrategy;
    @NotNull
    public final AuctionConfig preBidAuctionConfig;
    @NotNull
    public final BidStrategy postBidConfig;

    /**
     * Each reference argument is null-checked before any field is assigned, so a null fails fast
     * with the parameter name in the exception. Collections are stored as given, not copied, so
     * later changes made through the caller's references show through the getters and shift equals
     * and hashCode results.
     */
    public BannerConfigImpl(
            boolean enabled,
            @NotNull Set<String> placements,
            long defaultTimeShowMillis,
            @NotNull Map<AdNetwork, Long> timeShowMillisByNetwork,
            long precacheTimeLoadMillis,
            boolean shouldWaitPostBid,
            @NotNull List<Long> retryStrategy,
            @NotNull AuctionConfig preBidAuctionConfig,
            @NotNull BidStrategy postBidConfig
    ) {
        Intrinsics.checkNotNullParameter(
                placements, "placements");
        Intrinsics.checkNotNullParameter(
                timeShowMillisByNetwork, "timeShowMillisByNetwork");
        Intrinsics.checkNotNullParameter(
                retryStrategy, "retryStrategy");
        Intrinsics.checkNotNullParameter(
                preBidAuctionConfig,
                "preBidAuctionConfig"
        );
        Intrinsics.checkNotNullParameter(
                postBidConfig, "postBidConfig");
        this.enabled = enabled;
        this.placements = placements;
        this.defaultTimeShowMillis = defaultTimeShowMillis;
        this.timeShowMillisByNetwork = timeShowMillisByNetwork;
        this.precacheTimeLoadMillis = precacheTimeLoadMillis;
        this.shouldWaitPostBid = shouldWaitPostBid;
        this.retryStrategy = retryStrategy;
        this.preBidAuctionConfig = preBidAuctionConfig;
        this.postBidConfig = postBidConfig;
    }

    @Override
    @NotNull
    public List<Long> getRetryStrategy() {
        return this.retryStrategy;
    }

    @Override
    public boolean hasPlacement(@NotNull String placement) {
        Intrinsics.checkNotNullParameter(placement, "placement");
        // Delegates to the shared default, which only tests whether the id is contained in
        // getPlacements(); an id not in the set returns false rather than throwing.
        return BannerConfig.BannerConfigDefaults.hasPlacement(this, placement);
    }

    @Override
    @NotNull
    public BidStrategy getPostBidConfig() {
        return this.postBidConfig;
    }

    @Override
    public boolean shouldWaitPostBid() {
        return this.shouldWaitPostBid;
    }

    @Override
    @NotNull
    public AuctionConfig getPreBidAuctionConfig() {
        return this.preBidAuctionConfig;
    }

    @Override
    @NotNull
    public Map<AdNetwork, Long> getTimeShowMillisByNetwork() {
        return this.timeShowMillisByNetwork;
    }

    @Override
    public long getTimeShowMillis(@Nullable AdNetwork adNetwork) {
        // A null network yields defaultTimeShowMillis; otherwise the map is looked up with
        // adNetwork.toBaseNetwork(), so networks sharing a base network share one entry, and a
        // missing entry falls back to the default. Example: with default 30000 and a map of
        // {B=5000}, any network whose base is B gets 5000 and every other network gets 30000.
        return BannerConfig.BannerConfigDefaults.resolveTimeShowMillis(this, adNetwork);
    }

    @Override
    @NotNull
    public Set<String> getPlacements() {
        return this.placements;
    }

    @Override
    public long getPrecacheTimeLoadMillis() {
        return this.precacheTimeLoadMillis;
    }

    @Override
    public long getDefaultTimeShowMillis() {
        return this.defaultTimeShowMillis;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Identity short-circuits to true; otherwise the other object must be a BannerConfigImpl
        // with all nine values equal, with collections and nested configs compared by equals
        // through Intrinsics.areEqual.
        if (this != o) {
            if (o instanceof BannerConfigImpl) {
                BannerConfigImpl other = (BannerConfigImpl)o;
                if (this.isEnabled() == other.isEnabled() && Intrinsics.areEqual(this.getPlacements(), other.getPlacements()) && this.getDefaultTimeShowMillis() == other.getDefaultTimeShowMillis() && Intrinsics.areEqual(this.getTimeShowMillisByNetwork(), other.getTimeShowMillisByNetwork()) && this.getPrecacheTimeLoadMillis() == other.getPrecacheTimeLoadMillis() && this.shouldWaitPostBid() == other.shouldWaitPostBid() && Intrinsics.areEqual(this.getRetryStrategy(), other.getRetryStrategy()) && Intrinsics.areEqual(this.getPreBidAuctionConfig(), other.getPreBidAuctionConfig()) && Intrinsics.areEqual(this.getPostBidConfig(), other.getPostBidConfig())) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier polynomial over the same fields that equals compares, in
        // declaration order, with booleans mapped to 1 or 0 and longs hashed through
        // Long.hashCode. Example: for enabled=true the running value starts at 1 and becomes 31
        // before the placements hash is added.
        int result = this.isEnabled() ? 1 : 0;
        int partial = result * 31;
        Set<String> placementSet = this.getPlacements();
        result = (partial + (placementSet != null ? placementSet.hashCode() : 0)) * 31 + Long.hashCode(this.getDefaultTimeShowMillis());
        partial = result * 31;
        Map<AdNetwork, Long> timeShowMap = this.getTimeShowMillisByNetwork();
        result = (partial + (timeShowMap != null ? timeShowMap.hashCode() : 0)) * 31 + Long.hashCode(this.getPrecacheTimeLoadMillis());
        partial = result * 31;
        boolean waitPostBid = this.shouldWaitPostBid();
        int waitPostBidHash = waitPostBid ? 1 : 0;
        result = partial + waitPostBidHash;
        partial = result * 31;
        List<Long> retryList = this.getRetryStrategy();
        result = (partial + (retryList != null ? retryList.hashCode() : 0)) * 31;
        AuctionConfig preBid = this.getPreBidAuctionConfig();
        result = (result + (preBid != null ? preBid.hashCode() : 0)) * 31;
        BidStrategy postBid = this.getPostBidConfig();
        return result + (postBid != null ? postBid.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        // The first label reads isEnabled rather than enabled, following the getter name.
        return "BannerConfigImpl(isEnabled=" + this.isEnabled() + ", placements=" + this.getPlacements() + ", defaultTimeShowMillis=" + this.getDefaultTimeShowMillis() + ", timeShowMillisByNetwork=" + this.getTimeShowMillisByNetwork() + ", precacheTimeLoadMillis=" + this.getPrecacheTimeLoadMillis() + ", shouldWaitPostBid=" + this.shouldWaitPostBid() + ", retryStrategy=" + this.getRetryStrategy() + ", preBidAuctionConfig=" + this.getPreBidAuctionConfig() + ", postBidConfig=" + this.getPostBidConfig() + ")";
    }
}
