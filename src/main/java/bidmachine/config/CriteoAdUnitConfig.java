/*
 * Criteo switch, publisher ID, and ad unit strings for the banner and the portrait and landscape
 * interstitials.
 */
package bidmachine.config;

import org.jetbrains.annotations.NotNull;

public interface CriteoAdUnitConfig {
  boolean isEnabled();

  @NotNull
  String getPublisherId();

  @NotNull
  String getBannerAdUnit();

  @NotNull
  String getInterstitialPortAdUnit();

  @NotNull
  String getInterstitialLandAdUnit();
}
