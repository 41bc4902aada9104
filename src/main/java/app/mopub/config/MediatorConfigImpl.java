/*
 * Immutable value holding an enabled flag and an ad unit id for each of the four ad types.
 * isAdTypeEnabled routes through the interface's static dispatch. equals, hashCode and toString
 * cover all eight fields, so two configs built from the same values compare equal and hash alike.
 */
package app.mopub.config;

import app.ads.AdType;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public
final class MediatorConfigImpl implements MediatorConfig {

  public final boolean bannerEnabled;
  @NotNull
  public final String bannerAdUnitId;
  public final boolean interstitialEnabled;
  @NotNull
  public final String interstitialAdUnitId;
  public final boolean rewardedEnabled;
  @NotNull
  public final String rewardedAdUnitId;
  public final boolean nativeEnabled;
  @NotNull
  public final String nativeAdUnitId;

  @Override
  public boolean isBannerEnabled() {
    return this.bannerEnabled;
  }

  @Override
  public boolean isRewardedEnabled() {
    return this.rewardedEnabled;
  }

  @Override
  @NotNull
  public String getNativeAdUnitId() {
    return this.nativeAdUnitId;
  }

  @Override
  @NotNull
  public String getBannerAdUnitId() {
    return this.bannerAdUnitId;
  }

  @Override
  @NotNull
  public String getRewardedAdUnitId() {
    return this.rewardedAdUnitId;
  }

  @Override
  @NotNull
  public String getInterstitialAdUnitId() {
    return this.interstitialAdUnitId;
  }

  @Override
  public boolean isInterstitialEnabled() {
    return this.interstitialEnabled;
  }

  @Override
  public boolean isAdTypeEnabled(@NotNull final AdType adType) {
    // This delegates to the shared switch, so an AdType outside the four handled ones throws
    // instead of returning false.
    return MediatorConfig.AdTypeDispatch.isEnabledFor(this, adType);
  }

  public MediatorConfigImpl(final boolean bannerEnabled,
                            @NotNull final String bannerAdUnitId,
                            final boolean interstitialEnabled,
                            @NotNull final String interstitialAdUnitId,
                            final boolean rewardedEnabled,
                            @NotNull final String rewardedAdUnitId,
                            final boolean nativeEnabled,
                            @NotNull final String nativeAdUnitId) {
    super();
    // Parameters alternate flag then id for each type, in the same order that equals, hashCode and
    // toString walk the fields.
    this.bannerEnabled = bannerEnabled;
    this.bannerAdUnitId = bannerAdUnitId;
    this.interstitialEnabled = interstitialEnabled;
    this.interstitialAdUnitId = interstitialAdUnitId;
    this.rewardedEnabled = rewardedEnabled;
    this.rewardedAdUnitId = rewardedAdUnitId;
    this.nativeEnabled = nativeEnabled;
    this.nativeAdUnitId = nativeAdUnitId;
  }

  @Override
  public boolean isNativeEnabled() {
    return this.nativeEnabled;
  }

  @Override
  public boolean equals(@Nullable final Object p1) {
    // Identity is checked first. Any object that is not a MediatorConfigImpl, including null,
    // falls through to false.
    if (this == p1) {
      return true;
    } else {
      if (p1 instanceof MediatorConfigImpl) {
        final MediatorConfigImpl other = (MediatorConfigImpl) p1;
        // Flags compare with ==, and ids compare with Objects.equals, which also treats two null
        // ids as equal.
        if (this.isBannerEnabled() == other.isBannerEnabled() &&
                Objects.equals(this.getBannerAdUnitId(), other.getBannerAdUnitId()) &&
                this.isInterstitialEnabled() == other.isInterstitialEnabled() &&
                Objects.equals(this.getInterstitialAdUnitId(), other.getInterstitialAdUnitId()) &&
                this.isRewardedEnabled() == other.isRewardedEnabled() &&
                Objects.equals(this.getRewardedAdUnitId(), other.getRewardedAdUnitId()) &&
                this.isNativeEnabled() == other.isNativeEnabled() &&
                Objects.equals(this.getNativeAdUnitId(), other.getNativeAdUnitId())) {
          return true;
        }
      }
      return false;
    }
  }

  @Override
  public int hashCode() {
    // The seed is 1 or 0 from the banner flag, and each later field folds in as result*31 plus its
    // value, with booleans as 1 or 0 and a null id as 0. For example, an enabled banner whose id
    // hashes to 5 gives 1*31+5 = 36 before the interstitial flag is added. Int overflow wraps
    // silently, which hashing tolerates.
    int result = this.isBannerEnabled() ? 1 : 0;
    result = result * 31 + (this.getBannerAdUnitId() != null ? this.getBannerAdUnitId().hashCode() : 0);
    result = result * 31 + (this.isInterstitialEnabled() ? 1 : 0);
    result = result * 31 + (this.getInterstitialAdUnitId() != null ? this.getInterstitialAdUnitId().hashCode() : 0);
    result = result * 31 + (this.isRewardedEnabled() ? 1 : 0);
    result = result * 31 + (this.getRewardedAdUnitId() != null ? this.getRewardedAdUnitId().hashCode() : 0);
    result = result * 31 + (this.isNativeEnabled() ? 1 : 0);
    result = result * 31 + (this.getNativeAdUnitId() != null ? this.getNativeAdUnitId().hashCode() : 0);
    return result;
  }

  @Override
  @NotNull
  public String toString() {
    // The label reads MoPubMediatorConfigImpl and the native flag appears as isNativeAdEnabled, so
    // searches over logged output must use these labels rather than the class or getter names.
    return "MoPubMediatorConfigImpl(isBannerEnabled=" + this.isBannerEnabled() +
      ", bannerAdUnitId=" + this.getBannerAdUnitId() +
      ", isInterstitialEnabled=" + this.isInterstitialEnabled() +
      ", interstitialAdUnitId=" + this.getInterstitialAdUnitId() +
      ", isRewardedEnabled=" + this.isRewardedEnabled() +
      ", rewardedAdUnitId=" + this.getRewardedAdUnitId() +
      ", isNativeAdEnabled=" + this.isNativeEnabled() +
      ", nativeAdUnitId=" + this.getNativeAdUnitId() + ")";
  }
}
