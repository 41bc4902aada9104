/*
 * Immutable value that holds the BidMachine master switch, the Criteo settings and the six
 * per-ad-type pre-bid and post-bid configs. attach and getRepository pass straight to the shared
 * helpers in BidMachineConfig, so those helpers decide which ad types are enabled. equals and
 * hashCode cover all eight fields, which lets BidMachineSdk.setConfig skip re-initialization when
 * an equal config arrives.
 */
package bidmachine.config;

import app.ads.AdNetwork;
import app.ads.AdType;
import app.ads.BidType;
import app.bidmachine.postbid.config.PostBidConfig;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BidMachineConfigImpl implements BidMachineConfig {
  /**
   * Master switch that BidMachineSdk checks before initializing; attach does not read it.
   */
  public final boolean enabled;
  @NotNull
  public final CriteoAdUnitConfig criteoConfig;
  /**
   * The three pre-bid fields use network.bidmachine.config.BidMachineConfig, a different type from
   * the interface this class implements.
   */
  @NotNull
  public final network.bidmachine.config.BidMachineConfig preBidBannerConfig;

  @NotNull
  public final network.bidmachine.config.BidMachineConfig preBidInterstitialConfig;
  @NotNull
  public final network.bidmachine.config.BidMachineConfig preBidRewardedConfig;
  @NotNull
  public final PostBidConfig postBidBannerConfig;
  @NotNull
  public final PostBidConfig postBidInterstitialConfig;
  @NotNull
  public final PostBidConfig postBidRewardedConfig;

  @Override
  public boolean attach(@NotNull AdType adType, @NotNull BidType adProvider) {
    return BidMachineConfigs.isAdTypeEnabled(this, adType, adProvider);
  }

  @Override
  @NotNull
  public AdNetwork getRepository() {
    // Always AdNetwork.BIDMACHINE, whatever the fields hold.
    return BidMachineConfigs.getDefaultAdNetwork(this);
  }

  public BidMachineConfigImpl(boolean enabled, @NotNull CriteoAdUnitConfig criteoConfig,
      @NotNull network.bidmachine.config.BidMachineConfig preBidBannerConfig,
      @NotNull network.bidmachine.config.BidMachineConfig preBidInterstitialConfig,
      @NotNull network.bidmachine.config.BidMachineConfig preBidRewardedConfig,
      @NotNull PostBidConfig postBidBannerConfig, @NotNull PostBidConfig postBidInterstitialConfig,
      @NotNull PostBidConfig postBidRewardedConfig) {
    // No argument is checked; the nested configs are stored as given, so their equality and
    // hashing rely on their own implementations.
    this.enabled = enabled;
    this.criteoConfig = criteoConfig;
    this.preBidBannerConfig = preBidBannerConfig;
    this.preBidInterstitialConfig = preBidInterstitialConfig;
    this.preBidRewardedConfig = preBidRewardedConfig;
    this.postBidBannerConfig = postBidBannerConfig;
    this.postBidInterstitialConfig = postBidInterstitialConfig;
    this.postBidRewardedConfig = postBidRewardedConfig;
  }

  @Override
  public boolean isEnabled() {
    return this.enabled;
  }

  @Override
  @NotNull
  public CriteoAdUnitConfig getCriteoConfig() {
    return this.criteoConfig;
  }

  @Override
  @NotNull
  public network.bidmachine.config.BidMachineConfig getPreBidBannerConfig() {
    return this.preBidBannerConfig;
  }

  @Override
  @NotNull
  public network.bidmachine.config.BidMachineConfig getPreBidInterstitialConfig() {
    return this.preBidInterstitialConfig;
  }

  @Override
  @NotNull
  public network.bidmachine.config.BidMachineConfig getPreBidRewardedConfig() {
    return this.preBidRewardedConfig;
  }

  @Override
  @NotNull
  public PostBidConfig getPostBidBannerConfig() {
    return this.postBidBannerConfig;
  }

  @Override
  @NotNull
  public PostBidConfig getPostBidInterstitialConfig() {
    return this.postBidInterstitialConfig;
  }

  @Override
  @NotNull
  public PostBidConfig getPostBidRewardedConfig() {
    return this.postBidRewardedConfig;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    // Identity returns true at once. Otherwise the other object must be a BidMachineConfigImpl,
    // not just any BidMachineConfig, and every field must match.
    if (this != o) {
      if (o instanceof BidMachineConfigImpl) {
        BidMachineConfigImpl bidMachineConfig = (BidMachineConfigImpl) o;
        // Intrinsics.areEqual is a null-safe equals, so each nested config's own equals decides
        // field equality, not reference identity.
        if (this.isEnabled() == bidMachineConfig.isEnabled() && Intrinsics.areEqual(this.getCriteoConfig(), bidMachineConfig.getCriteoConfig()) && Intrinsics.areEqual(this.getPreBidBannerConfig(), bidMachineConfig.getPreBidBannerConfig()) && Intrinsics.areEqual(this.getPreBidInterstitialConfig(), bidMachineConfig.getPreBidInterstitialConfig()) && Intrinsics.areEqual(this.getPreBidRewardedConfig(), bidMachineConfig.getPreBidRewardedConfig()) && Intrinsics.areEqual(this.getPostBidBannerConfig(), bidMachineConfig.getPostBidBannerConfig()) && Intrinsics.areEqual(this.getPostBidInterstitialConfig(), bidMachineConfig.getPostBidInterstitialConfig()) && Intrinsics.areEqual(this.getPostBidRewardedConfig(), bidMachineConfig.getPostBidRewardedConfig())) {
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
    boolean isEnabled = this.isEnabled();
    int enabledHash = isEnabled ? 1 : 0;
    CriteoAdUnitConfig criteo = this.getCriteoConfig();
    // Each field is folded in with the multiply-by-31 scheme, so the enabled flag ends up weighted
    // by 31 to the seventh power and the last post-bid hash by 1.
    int result = (enabledHash * 31 + (criteo != null ? criteo.hashCode() : 0)) * 31;
    network.bidmachine.config.BidMachineConfig preBid = this.getPreBidBannerConfig();
    result = (result + (preBid != null ? preBid.hashCode() : 0)) * 31;
    preBid = this.getPreBidInterstitialConfig();
    result = (result + (preBid != null ? preBid.hashCode() : 0)) * 31;
    preBid = this.getPreBidRewardedConfig();
    result = (result + (preBid != null ? preBid.hashCode() : 0)) * 31;
    PostBidConfig postBid = this.getPostBidBannerConfig();
    result = (result + (postBid != null ? postBid.hashCode() : 0)) * 31;
    postBid = this.getPostBidInterstitialConfig();
    result = (result + (postBid != null ? postBid.hashCode() : 0)) * 31;
    postBid = this.getPostBidRewardedConfig();
    // Example: if enabled is true and every nested hash were 0, this would give 31^7 =
    // 27512614111, which int overflow wraps to 1742810335.
    return result + (postBid != null ? postBid.hashCode() : 0);
  }

  @NotNull
  @Override
  public String toString() {
    // Lists all eight fields under their getter names, so the flag prints as isEnabled rather than
    // enabled.
    return "BidMachineConfigImpl(isEnabled=" + this.isEnabled() + ", criteoConfig=" + this.getCriteoConfig() + ", preBidBannerConfig=" + this.getPreBidBannerConfig() + ", preBidInterstitialConfig=" + this.getPreBidInterstitialConfig() + ", preBidRewardedConfig=" + this.getPreBidRewardedConfig() + ", postBidBannerConfig=" + this.getPostBidBannerConfig() + ", postBidInterstitialConfig=" + this.getPostBidInterstitialConfig() + ", postBidRewardedConfig=" + this.getPostBidRewardedConfig() + ")";
  }
}
