/*
 * Describes the BidMachine settings: a master switch, Criteo settings, and separate pre-bid and
 * post-bid settings for banner, interstitial and rewarded ads. The nested helper decides whether
 * an ad type is enabled for a bid type. It picks the matching per-type config and reads that
 * config's isEnabled flag, and it names BIDMACHINE as the network. Implementations delegate to
 * this helper.
 */
package bidmachine.config;

import app.ads.AdNetwork;
import app.ads.AdType;
import app.ads.BidType;
import ads.config.ConfigBridge;
import app.bidmachine.postbid.config.PostBidConfig;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public interface BidMachineConfig extends ConfigBridge {

  boolean isEnabled();

  @NotNull
  CriteoAdUnitConfig getCriteoConfig();

  @NotNull
  network.bidmachine.config.BidMachineConfig getPreBidBannerConfig();

  @NotNull
  network.bidmachine.config.BidMachineConfig getPreBidInterstitialConfig();

  @NotNull
  network.bidmachine.config.BidMachineConfig getPreBidRewardedConfig();

  @NotNull
  PostBidConfig getPostBidBannerConfig();

  @NotNull
  PostBidConfig getPostBidInterstitialConfig();

  @NotNull
  PostBidConfig getPostBidRewardedConfig();

  /** Shared implementations that config classes delegate to. */
  final class BidMachineConfigs {

    @NotNull
    public static AdNetwork getDefaultAdNetwork(@NotNull BidMachineConfig config) {
      return AdNetwork.BIDMACHINE;
    }

    /**
     * The master isEnabled switch is not checked here; only the per-type configs are.
     */
    public static boolean isAdTypeEnabled(@NotNull BidMachineConfig config, @NotNull AdType adType, @NotNull BidType adProvider) {
      boolean enabled;

      // Example: PREBID with INTERSTITIAL returns getPreBidInterstitialConfig().isEnabled(), and
      // POSTBID with BANNER returns getPostBidBannerConfig().isEnabled().
      switch (adProvider) {
        case PREBID:
          switch (adType) {
            case BANNER:
              enabled = config.getPreBidBannerConfig().isEnabled();
              break;
            case INTERSTITIAL:
              enabled = config.getPreBidInterstitialConfig().isEnabled();
              break;
            case REWARDED:
              enabled = config.getPreBidRewardedConfig().isEnabled();
              break;
            // Native ads are never enabled here, for either bid type.
            case NATIVE:
              enabled = false;
            break;

            default:
              // Reached only for an AdType constant outside the four handled here, and it throws
              // instead of returning false.
              throw new NoWhenBranchMatchedException();
            }
          break;
        case POSTBID:
          switch (adType) {
            case BANNER:
              enabled = config.getPostBidBannerConfig().isEnabled();
              break;
            case INTERSTITIAL:
              enabled = config.getPostBidInterstitialConfig().isEnabled();
              break;
            case REWARDED:
              enabled = config.getPostBidRewardedConfig().isEnabled();
              break;
            case NATIVE:
              enabled = false;
            break;

            default:
              throw new NoWhenBranchMatchedException();
            }
          break;
        // The MEDIATOR bid type is disabled for every ad type, without looking at any config.
        case MEDIATOR:
          enabled = false;
          break;
        default:
          throw new NoWhenBranchMatchedException();
      }
      return enabled;
    }
  }
}
