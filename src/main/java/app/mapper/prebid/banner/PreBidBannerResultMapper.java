/*
 * Wraps the banner pre-bid config from the injected PreBidBannerMapper in a PubNativeBannerConfig.
 */
package app.mapper.prebid.banner;

import ad.networks.config.AdsConfigDto;
import app.core.ads.networks.pubnative.config.PubNativeBannerConfig;
import app.core.ads.networks.pubnative.config.PubNativeConfig;
import app.ads.pubnative.config.PubNativePreBidConfig;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Wraps the banner pre-bid config into a PubNative config.
 *
 * @see PreBidBannerMapper
 * @see PreBidBannerBaseMapper
 */
public final class PreBidBannerResultMapper {
  /**
   * Builds the inner pre-bid config; set once in the constructor.
   */
  @NotNull
  public final PreBidBannerMapper bannerMapper;

  public PreBidBannerResultMapper(@NotNull PreBidBannerMapper preBidBannerMapper) {
    Intrinsics.checkNotNullParameter(preBidBannerMapper, "preBidBannerMapper");

    this.bannerMapper = preBidBannerMapper;
  }

  @NotNull
  public final PubNativeConfig toBannerResult(@Nullable AdsConfigDto adsConfig) {
    PubNativePreBidConfig bannerConfig = this.bannerMapper.toBannerResult(adsConfig);
    return new PubNativeBannerConfig(bannerConfig);
  }

  // Kotlin default-arguments constructor: bit 1 of defaultsMask selects a new default banner mapper.
  public PreBidBannerResultMapper(PreBidBannerMapper preBidBannerMapper, int defaultsMask, DefaultConstructorMarker marker) {
    this((defaultsMask & 1) != 0 ? new PreBidBannerMapper() : preBidBannerMapper);
  }
}
