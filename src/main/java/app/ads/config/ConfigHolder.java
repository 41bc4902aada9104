/*
 * Holds the current AdMob config, which can be replaced, plus an initialized flag.
 */
package app.ads.config;

import app.ads.config.model.AdMobConfig;

import org.jetbrains.annotations.NotNull;

public interface ConfigHolder {

    boolean isInitialized();

    void setConfig(@NotNull AdMobConfig config);

    @NotNull
    AdMobConfig getConfig();
}
