/*
 * Contract through which adapters read or replace the network configuration and query the SDK's
 * initialization state.
 */
package ads.inneractive;

import ads.inneractive.config.InneractiveConfig;

import org.jetbrains.annotations.NotNull;

public interface InneractiveWrapper {

    @NotNull
    InneractiveConfig getConfig();

    void setConfig(@NotNull InneractiveConfig inneractiveConfig);

    boolean isInitialized();
}
