/*
 * Exposes the current PubNative config, lets it be replaced, and reports whether the SDK has
 * finished initialising.
 */
package app.core.ads.networks.pubnative;

import app.core.ads.networks.pubnative.config.PubNativeConfig;

import org.jetbrains.annotations.NotNull;

public interface PubNativeWrapper {

    @NotNull
    PubNativeConfig getConfig();

    void setConfig(@NotNull PubNativeConfig config);

    boolean isInitialized();
}
