/*
 * Keeps a replaceable AdMob config behind the ConfigHolder interface; the constructor requires an
 * initial config, so the holder reports itself initialized from creation on.
 */
package app.ads.config;

import app.ads.config.model.AdMobConfig;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ConfigHolderImpl implements ConfigHolder {

    @NotNull
    public AdMobConfig config;
    /**
     * Set only in the constructor, always to true, so isInitialized never returns false.
     */
    public final boolean initialized;

    public ConfigHolderImpl(@NotNull AdMobConfig initialConfig) {
        Intrinsics.checkNotNullParameter(initialConfig, "initialConfig");
        this.initialized = true;
        this.config = initialConfig;
    }

    @Override
    public boolean isInitialized() {
        return this.initialized;
    }

    @Override
    public void setConfig(@NotNull AdMobConfig config) {
        Intrinsics.checkNotNullParameter(config, "<set-?>");
        this.config = config;
    }

    @Override
    @NotNull
    public AdMobConfig getConfig() {
        return this.config;
    }
}
