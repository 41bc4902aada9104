/*
 * Builds a Criteo network configuration from the BidMachine config and registers it with
 * BidMachine, and does nothing when Criteo is disabled. Each ad unit is added only when its string
 * is non-empty, so the banner slot, the portrait interstitial slot and the landscape interstitial
 * slot can each be left out.
 */
package bidmachine;

import android.content.Context;

import bidmachine.config.BidMachineConfig;
import bidmachine.config.CriteoAdUnitConfig;
import app.device.AppInfoKt;

import io.bidmachine.AdsFormat;
import io.bidmachine.BidMachine;
import io.bidmachine.Orientation;
import io.bidmachine.ads.networks.criteo.CriteoConfig;

import org.jetbrains.annotations.NotNull;

public final class CriteoRegistrar {

  public static final void registerCriteo(@NotNull Context context,
      @NotNull BidMachineConfig config) {
    CriteoAdUnitConfig criteoConfig = config.getCriteoConfig();
    if (criteoConfig.isEnabled()) {
      CriteoConfig networkConfig = new CriteoConfig(criteoConfig.getPublisherId());

      // The banner format is 728x90 when isTablet reports true for the context and 320x50
      // otherwise.
      if (criteoConfig.getBannerAdUnit().length() > 0) {
        networkConfig
            .withMediationConfig(
                AppInfoKt.isTablet(context) ? AdsFormat.Banner_728x90 : AdsFormat.Banner_320x50,
                criteoConfig.getBannerAdUnit()
            );
      }
      if (criteoConfig.getInterstitialPortAdUnit().length() > 0) {
        networkConfig
            .withMediationConfig(
                AdsFormat.InterstitialStatic,
                criteoConfig.getInterstitialPortAdUnit(),
                Orientation.Portrait
            );
      }
      if (criteoConfig.getInterstitialLandAdUnit().length() > 0) {
        networkConfig
            .withMediationConfig(
                AdsFormat.InterstitialStatic,
                criteoConfig.getInterstitialLandAdUnit(),
                Orientation.Landscape
            );
      }
      // registerNetworks runs once, after every configured ad unit has been added.
      BidMachine.registerNetworks(networkConfig);
    }
  }
}
