package sdk.analytics.ets.config;

import j.b.r;

import org.jetbrains.annotations.NotNull;

/**
 * Gives the current ETS config, plus streams of the config and of its enabled flag.
 */
public interface EtsConfigProvider {
    @NotNull
    EtsConfig getConfig();

    @NotNull
    r<EtsConfig> observeConfig();

    @NotNull
    r<Boolean> observeEnabled();
}
