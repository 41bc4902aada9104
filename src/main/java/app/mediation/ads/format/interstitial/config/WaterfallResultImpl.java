/*
 * Holds nine interstitial settings in final fields set once by the constructor, returns each
 * through the matching InterstitialConfig getter, and builds equality, hashing and text from all
 * nine together. The interface's default methods (requiresConnection, getRetryTimeouts,
 * isPlacementEnabled, getBidConfig) read these getters, so none of them is overridden here.
 */
package app.mediation.ads.format.interstitial.config;

import app.mediation.ads.postbid.config.BidStrategy;
import h.e.b.t.auction.AuctionConfig;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * Value implementation of InterstitialConfig built by WaterfallConfigMapper; compared and hashed by
 * value, so the controller can skip an update that changes nothing.
 */
public final class WaterfallResultImpl implements InterstitialConfig {

    private final boolean enabled;

    private final boolean showWithoutConnection;

    @NotNull
    private final List<Long> retryStrategy;

    @NotNull
    private final Set<String> placements;

    private final long delay;

    private final long rewardedDelay;

    private final boolean waitPostBid;

    @NotNull
    private final AuctionConfig preBidConfig;

    @NotNull
    private final BidStrategy postBidConfig;

    /**
     * The list and set are kept as the references passed in, not copied. A caller that later
     * changes them also changes what the getters return and the hash this object reports.
     */
    public WaterfallResultImpl(boolean enabled, boolean showWithoutConnection, @NotNull List<Long> retryStrategy,
                               @NotNull Set<String> placements, long delay, long rewardedDelay, boolean waitPostBid,
                               @NotNull AuctionConfig preBidConfig, @NotNull BidStrategy postBidConfig) {
        this.enabled = enabled;
        this.showWithoutConnection = showWithoutConnection;
        this.retryStrategy = retryStrategy;
        this.placements = placements;
        this.delay = delay;
        this.rewardedDelay = rewardedDelay;
        this.waitPostBid = waitPostBid;
        this.preBidConfig = preBidConfig;
        this.postBidConfig = postBidConfig;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public boolean getShowWithoutConnection() {
        return this.showWithoutConnection;
    }

    @NotNull
    @Override
    public List<Long> getRetryStrategy() {
        return this.retryStrategy;
    }

    @NotNull
    @Override
    public Set<String> getPlacements() {
        return this.placements;
    }

    @Override
    public long getDelay() {
        return this.delay;
    }

    @Override
    public long getRewardedDelay() {
        return this.rewardedDelay;
    }

    /**
     * Backed by the waitPostBid field: true means a show request waits for the running load cycle
     * to finish.
     */
    @Override
    public boolean waitsForLoad() {
        return this.waitPostBid;
    }

    @NotNull
    @Override
    public AuctionConfig getPreBidConfig() {
        return this.preBidConfig;
    }

    @NotNull
    @Override
    public BidStrategy getPostBidConfig() {
        return this.postBidConfig;
    }

    /**
     * Because the class is final, it only equals another WaterfallResultImpl, so a different
     * InterstitialConfig implementation holding the same values is not equal. The five primitive
     * fields are compared before the list, set and nested configs, so a mismatch among them ends
     * the check before any collection is walked.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WaterfallResultImpl)) {
            return false;
        }
        WaterfallResultImpl that = (WaterfallResultImpl) other;
        return this.enabled == that.enabled
                && this.showWithoutConnection == that.showWithoutConnection
                && this.delay == that.delay
                && this.rewardedDelay == that.rewardedDelay
                && this.waitPostBid == that.waitPostBid
                && this.retryStrategy.equals(that.retryStrategy)
                && this.placements.equals(that.placements)
                && this.preBidConfig.equals(that.preBidConfig)
                && this.postBidConfig.equals(that.postBidConfig);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, boxing the primitives. The list and
        // set hash by their content, so two configs with the same retry delays and placements hash
        // alike.
        return Objects.hash(this.enabled, this.showWithoutConnection, this.retryStrategy, this.placements,
                this.delay, this.rewardedDelay, this.waitPostBid, this.preBidConfig, this.postBidConfig);
    }

    @NotNull
    @Override
    public String toString() {
        // Prints every field under its field name, so the value behind waitsForLoad appears as
        // waitPostBid.
        return "WaterfallResultImpl(enabled=" + this.enabled + ", showWithoutConnection=" + this.showWithoutConnection
                + ", retryStrategy=" + this.retryStrategy + ", placements=" + this.placements + ", delay=" + this.delay
                + ", rewardedDelay=" + this.rewardedDelay + ", waitPostBid=" + this.waitPostBid
                + ", preBidConfig=" + this.preBidConfig + ", postBidConfig=" + this.postBidConfig + ')';
    }
}
