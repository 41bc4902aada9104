/*
 * Builds the MoPub mediator config by walking a null-safe chain from the ads config through the
 * networks config and MoPub section down to the mediator section, then reading one ad unit id each
 * for banner, interstitial, rewarded and native. A missing link or a null id leaves that format's
 * id as an empty string. Each format is marked enabled exactly when its id is non-empty, and the
 * four id/flag pairs go into a MediatorConfigImpl.
 */
package app.mapper.mopub;

import ad.networks.config.AdsConfigDto;
import ad.networks.config.NetworksConfigDto;
import ad.networks.config.NetworksConfigDto.MoPubConfigDto;
import ad.networks.config.NetworksConfigDto.MoPubConfigDto.MoPubMediatorConfigDto;
import app.mopub.config.MediatorConfig;
import app.mopub.config.MediatorConfigImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Mapper of MoPub mediator ad units.
 *
 * @see MediatorConfig
 */
public final class MoPubConfigMapper {
  @NotNull
  public final MediatorConfig toMediatorConfig(@Nullable AdsConfigDto adsConfig) {
    NetworksConfigDto networksConfigDto;
    MoPubConfigDto moPubConfigDto;
    MoPubMediatorConfigDto mediator;
    boolean bannerEnabled;
    boolean interEnabled;
    boolean rewardedEnabled;
    boolean nativeEnabled;
    String bannerAdUnit = "";
    if (adsConfig != null) {
      networksConfigDto = adsConfig.getNetworksConfig();
    } else {
      networksConfigDto = null;
    }
    if (networksConfigDto != null) {
      moPubConfigDto = networksConfigDto.getMopubConfig();
    } else {
      moPubConfigDto = null;
    }
    if (moPubConfigDto != null) {
      mediator = moPubConfigDto.getMediator();
    } else {
      mediator = null;
    }
    String interAdUnit = "";
    if (mediator != null) {
      bannerAdUnit = mediator.getBannerAdUnitId();
    }
    // This fallback copies interAdUnit while it still holds its initial empty string, and the
    // later fallbacks read rewardedAdUnit and nativeAdUnit before they are overwritten; moving any
    // of those overwrites above its check would put one format's id into another.
    if (bannerAdUnit == null) {
      bannerAdUnit = interAdUnit;
    }
    String rewardedAdUnit = "";
    if (mediator != null) {
      interAdUnit = mediator.getInterAdUnitId();
    }
    if (interAdUnit == null) {
      interAdUnit = rewardedAdUnit;
    }
    String nativeAdUnit = "";
    if (mediator != null) {
      rewardedAdUnit = mediator.getRewardedAdUnitId();
    }
    if (rewardedAdUnit == null) {
      rewardedAdUnit = nativeAdUnit;
    }
    if (mediator != null) {
      nativeAdUnit = mediator.getNativeAdUnitId();
    }
    if (nativeAdUnit == null) {
      nativeAdUnit = "";
    }
    // Only the id's length decides the flag, so an id made of spaces still counts as enabled.
    if (bannerAdUnit.length() > 0) {
      bannerEnabled = true;
    } else {
      bannerEnabled = false;
    }
    if (interAdUnit.length() > 0) {
      interEnabled = true;
    } else {
      interEnabled = false;
    }
    if (rewardedAdUnit.length() > 0) {
      rewardedEnabled = true;
    } else {
      rewardedEnabled = false;
    }
    if (nativeAdUnit.length() > 0) {
      nativeEnabled = true;
    } else {
      nativeEnabled = false;
    }
    return new MediatorConfigImpl(bannerEnabled, bannerAdUnit, interEnabled,
        interAdUnit, rewardedEnabled, rewardedAdUnit, nativeEnabled, nativeAdUnit);
  }
}
