/*
 * Joins the four ad-type controllers into one facade whose per-type settings are replaced through
 * setConfig.
 */
package ads.manager;

import mediator.config.MediatorConfigs;

import org.jetbrains.annotations.NotNull;

public interface AdsManager extends BannerController, RewardedController, NativeController, InterstitialController {

    void setConfig(@NotNull MediatorConfigs config);

}
