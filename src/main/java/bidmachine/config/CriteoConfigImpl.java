/*
 * Immutable value that holds one Criteo setup for CriteoRegistrar and is compared and hashed
 * across all five fields. BidMachineConfigImpl compares its Criteo field with equals, so two
 * instances with the same values help make their BidMachine configs equal.
 */
package bidmachine.config;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CriteoConfigImpl implements CriteoAdUnitConfig {
  /**
   * CriteoRegistrar reads this flag; when it is false, no Criteo network is registered at all.
   */
  public final boolean enabled;
  @NotNull
  public final String publisherId;
  @NotNull
  public final String bannerAdUnit;
  @NotNull
  public final String interstitialPortAdUnit;
  @NotNull
  public final String interstitialLandAdUnit;

  /**
   * The parameters named interStaticPortAdUnit and interStaticLandAdUnit are stored in
   * interstitialPortAdUnit and interstitialLandAdUnit, in that order.
   */
  public CriteoConfigImpl(boolean enabled, @NotNull String publisherId, @NotNull String bannerAdUnit, @NotNull String interStaticPortAdUnit, @NotNull String interStaticLandAdUnit) {
    this.enabled = enabled;
    this.publisherId = publisherId;
    this.bannerAdUnit = bannerAdUnit;
    this.interstitialPortAdUnit = interStaticPortAdUnit;
    this.interstitialLandAdUnit = interStaticLandAdUnit;
  }

  @Override
  public boolean isEnabled() {
    return this.enabled;
  }

  @Override
  @NotNull
  public String getPublisherId() {
    return this.publisherId;
  }

  @Override
  @NotNull
  public String getBannerAdUnit() {
    return this.bannerAdUnit;
  }

  @Override
  @NotNull
  public String getInterstitialPortAdUnit() {
    return this.interstitialPortAdUnit;
  }

  @Override
  @NotNull
  public String getInterstitialLandAdUnit() {
    return this.interstitialLandAdUnit;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this != o) {
      // The other object must be a CriteoConfigImpl, so any other CriteoAdUnitConfig
      // implementation is never equal to it, even with matching values.
      if (o instanceof CriteoConfigImpl) {
        CriteoConfigImpl criteoConfig = (CriteoConfigImpl) o;
        if (this.isEnabled() == criteoConfig.isEnabled() && Intrinsics.areEqual(this.getPublisherId(), criteoConfig.getPublisherId()) && Intrinsics.areEqual(this.getBannerAdUnit(), criteoConfig.getBannerAdUnit()) && Intrinsics.areEqual(this.getInterstitialPortAdUnit(), criteoConfig.getInterstitialPortAdUnit()) && Intrinsics.areEqual(this.getInterstitialLandAdUnit(), criteoConfig.getInterstitialLandAdUnit())) {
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
    String value = this.getPublisherId();
    // Expanded, the hash is enabled·31^4 + publisherId·29791 + banner·961 + portrait·31 +
    // landscape, using each string's hash and 1 or 0 for enabled; a true flag adds 923521.
    int result = (enabledHash * 31 + (value != null ? value.hashCode() : 0)) * 31;
    value = this.getBannerAdUnit();
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.getInterstitialPortAdUnit();
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.getInterstitialLandAdUnit();
    return result + (value != null ? value.hashCode() : 0);
  }

  @NotNull
  @Override
  public String toString() {
    // Labels the two interstitial fields with the constructor's interStatic names rather than with
    // the field names.
    return "CriteoConfigImpl(isEnabled=" + this.isEnabled() + ", publisherId=" + this.getPublisherId() + ", bannerAdUnit=" + this.getBannerAdUnit() + ", interStaticPortAdUnit=" + this.getInterstitialPortAdUnit() + ", interStaticLandAdUnit=" + this.getInterstitialLandAdUnit() + ")";
  }
}
