/*
 * A value holder for RewardedConfig. The constructor stores seven values, and each getter returns
 * its field as stored. The list and the set are assigned without copying, so later changes the
 * caller makes to them show through here. equals, hashCode and toString all cover the same seven
 * fields in the same order, so two instances built from equal inputs compare and hash alike.
 */
package ads.rewarded.config;

import app.mediation.ads.postbid.config.BidStrategy;
import h.e.b.t.auction.AuctionConfig;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RewardedConfigImpl
    implements RewardedConfig {
  /**
   * Backs isEnabled(). It is read first by equals and hashCode.
   */
  public final boolean enabled;

  @NotNull
  public final AuctionConfig preBidAuctionConfig;

  @NotNull
  @Override
  public AuctionConfig getPreBidAuctionConfig() {
    return this.preBidAuctionConfig;
  }


  @NotNull
  @Override
  public BidStrategy getPostBidConfig() {
    return this.postBidConfig;
  }

  @NotNull
  public final BidStrategy postBidConfig;

  public final boolean showWithoutConnection;

  @NotNull
  public final List<Long> retryStrategy;

  @NotNull
  public final Set<String> placements;

  /**
   * Parameters come in the same order that equals, hashCode and toString use. Three of them are
   * booleans, so swapping two of them in a call compiles without any warning.
   */
  public RewardedConfigImpl(final boolean enabled, final boolean showWithoutConnection, @NotNull final List<Long> retryStrategy, @NotNull final Set<String> placements, final boolean shouldWaitPostBid, @NotNull final AuctionConfig preBidAuctionConfig, @NotNull final BidStrategy postBidConfig) {
    this.enabled = enabled;
    this.showWithoutConnection = showWithoutConnection;
    // Stored by reference, not copied.
    this.retryStrategy = retryStrategy;
    this.placements = placements;
    this.shouldWaitPostBid = shouldWaitPostBid;
    this.preBidAuctionConfig = preBidAuctionConfig;
    this.postBidConfig = postBidConfig;
  }

  @Override
  public boolean shouldShowWithoutConnection() {
    return this.showWithoutConnection;
  }


  @Override
  public boolean shouldWaitPostBid() {
    return this.shouldWaitPostBid;
  }

  /**
   * Backs shouldWaitPostBid(). It is compared fifth in equals and hashCode.
   */
  public final boolean shouldWaitPostBid;

  @NotNull
  @Override
  public List<Long> getRetryStrategy() {
    return this.retryStrategy;
  }

  @Override
  public boolean isPlacementAllowed(@NotNull final String placement) {
    // Delegates to the shared helper, so the answer is plain membership in placements.
    return RewardedConfig.RewardedConfigUtils.checkPlacement(this, placement);
  }

  @NotNull
  @Override
  public Set<String> getPlacements() {
    return this.placements;
  }

  @Override
  public boolean isEnabled() {
    return this.enabled;
  }

  @Override
  public boolean equals(@Nullable final Object o) {
    // Identity returns true at once. Otherwise o must be a RewardedConfigImpl with all seven
    // fields equal. Intrinsics.areEqual is null-tolerant equality, so two null references count as
    // equal.
    if (this != o) {
      if (o instanceof RewardedConfigImpl) {
        final RewardedConfigImpl other = (RewardedConfigImpl) o;
        if (this.isEnabled() == other.isEnabled()) {
          if (this.shouldShowWithoutConnection() == other.shouldShowWithoutConnection()) {
            if (Intrinsics.areEqual(this.getRetryStrategy(), other.getRetryStrategy())) {
              if (Intrinsics.areEqual(this.getPlacements(), other.getPlacements())) {
                if ((this.shouldWaitPostBid() == other.shouldWaitPostBid()) && Intrinsics.areEqual(this.getPreBidAuctionConfig(), other.getPreBidAuctionConfig()) && Intrinsics.areEqual(this.getPostBidConfig(), other.getPostBidConfig())) {
                  return true;
                }
              }
            }
          }
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // A 31-multiplier fold over the fields in constructor order, with booleans counted as 1 or 0.
    // For example, enabled true and showWithoutConnection false gives 1*31 = 31, then (31 + 0)*31
    // = 961, before the list hash is added.
    int result = (this.isEnabled() ? 1 : 0) * 31;
    result = (result + (this.shouldShowWithoutConnection() ? 1 : 0)) * 31;
    final List<Long> retryStrategy = this.getRetryStrategy();
    // The null checks mean a null that slips past @NotNull hashes as 0 instead of throwing.
    result = (result + (retryStrategy != null ? retryStrategy.hashCode() : 0)) * 31;
    final Set<String> placements = this.getPlacements();
    result = (result + (placements != null ? placements.hashCode() : 0)) * 31;
    result = (result + (this.shouldWaitPostBid() ? 1 : 0)) * 31;
    final AuctionConfig preBidAuctionConfig = this.getPreBidAuctionConfig();
    result = (result + (preBidAuctionConfig != null ? preBidAuctionConfig.hashCode() : 0)) * 31;
    final BidStrategy postBidConfig = this.getPostBidConfig();
    return result + (postBidConfig != null ? postBidConfig.hashCode() : 0);
  }

  @NotNull
  @Override
  public String toString() {
    // The output follows the field order used by equals, so two logged configs can be compared
    // field by field.
    return "RewardedConfigImpl(isEnabled=" + this.isEnabled() + ", showWithoutConnection=" + this.shouldShowWithoutConnection() + ", retryStrategy=" + this.getRetryStrategy() + ", placements=" + this.getPlacements() + ", shouldWaitPostBid=" + this.shouldWaitPostBid() + ", preBidAuctionConfig=" + this.getPreBidAuctionConfig() + ", postBidConfig=" + this.getPostBidConfig() + ")";
  }
}
