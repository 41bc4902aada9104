/*
 * Read access to the mediation config of each of the four ad types: banner, interstitial, native
 * and rewarded.
 */
package mediator.config;

import org.jetbrains.annotations.NotNull;

public interface MediatorConfigs {

    @NotNull
    AdTypeConfig getBannerConfig();

    @NotNull
    AdTypeConfig getInterConfig();

    @NotNull
    AdTypeConfig getNativeConfig();

    @NotNull
    AdTypeConfig getRewardedConfig();

}
