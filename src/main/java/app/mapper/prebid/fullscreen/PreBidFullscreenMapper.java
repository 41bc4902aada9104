/*
 * Builds the Facebook config for full-screen ads: the interstitial and rewarded mappers each
 * produce a pre-bid config from the same input, and the app id comes from the Facebook section.
 * The result is enabled only when the app id is non-empty and at least one pre-bid config is
 * enabled, and both pre-bid configs are passed along unchanged either way.
 */
package app.mapper.prebid.fullscreen;

import ad.networks.config.AdsConfigDto;
import ad.networks.config.NetworksConfigDto;
import ad.networks.config.NetworksConfigDto.FacebookConfigDto;
import h.e.b.facebook.config.FacebookConfig;
import h.e.b.facebook.config.FacebookConfigImpl;
import h.e.b.facebook.prebid.config.FacebookPreBidConfig;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Combines the interstitial and rewarded pre-bid configs into one Facebook config.
 *
 * @see PreBidInterstitialMapper
 * @see PreBidRewardedMapper
 * @see FullscreenBidMapper
 */
public final class PreBidFullscreenMapper {
  /**
   * Both mappers are set once in the constructor and read on every call.
   */
  @NotNull
  public final PreBidInterstitialMapper interstitialMapper;
  @NotNull
  public final PreBidRewardedMapper rewardedMapper;

  public PreBidFullscreenMapper(@NotNull PreBidInterstitialMapper preBidInterstitialMapper, @NotNull PreBidRewardedMapper preBidRewardedMapper) {
    Intrinsics.checkNotNullParameter(preBidInterstitialMapper, "preBidInterstitialMapper");
    Intrinsics.checkNotNullParameter(preBidRewardedMapper, "preBidRewardedMapper");

    this.interstitialMapper = preBidInterstitialMapper;
    this.rewardedMapper = preBidRewardedMapper;
  }
  @NotNull
  public final FacebookConfig toPreBidResult(@Nullable AdsConfigDto config) {
    boolean anyEnabled;
    NetworksConfigDto networksConfigDto;
    FacebookConfigDto faceBookConfig;
    if (config != null && (networksConfigDto = config.getNetworksConfig()) != null) {
      faceBookConfig = networksConfigDto.getFacebookConfig();
    } else {
      faceBookConfig = null;
    }
    // Both mappers run even when the Facebook section is absent; each then builds its config with
    // an empty id and a false flag.
    FacebookPreBidConfig interstitialPreBidConfig = this.interstitialMapper.mapAd(config);
    FacebookPreBidConfig rewardedPreBidConfig = this.rewardedMapper.mapAd(config);
    String applicationId = faceBookConfig != null ? faceBookConfig.getAppId() : null;
    if (applicationId == null) {
      applicationId = "";
    }
    if (!(interstitialPreBidConfig.isEnabled() || rewardedPreBidConfig.isEnabled())) {
      anyEnabled = false;
    } else {
      anyEnabled = true;
    }
    // Example: an app id with only the rewarded placement enabled gives an enabled config, while
    // an empty app id gives a disabled one even with both placements enabled.
    return new FacebookConfigImpl(applicationId.length() > 0
            && anyEnabled,
        applicationId,
        interstitialPreBidConfig,
        rewardedPreBidConfig);
  }

  // Kotlin default-arguments constructor: set bits in defaultsMask replace the matching mapper with a new default one.
  public PreBidFullscreenMapper(PreBidInterstitialMapper preBidInterstitialMapper, PreBidRewardedMapper preBidRewardedMapper, int defaultsMask, DefaultConstructorMarker marker) {
    // A mask of 3 replaces both mappers; a mask of 2 keeps the given interstitial mapper and
    // creates only a new rewarded one.
    this((defaultsMask & 1) != 0 ? new PreBidInterstitialMapper() : preBidInterstitialMapper,
        (defaultsMask & 2) != 0 ? new PreBidRewardedMapper() : preBidRewardedMapper);
  }
}
