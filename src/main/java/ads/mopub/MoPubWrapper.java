package ads.mopub;

import app.ads.config2.AdConfig;

import j.b.b;

import org.jetbrains.annotations.NotNull;

/**
 * Shared SDK state: current ad config, initialization signal and per-unit show check.
 */
public interface MoPubWrapper {

    @NotNull
    AdConfig getConfig();

    @NotNull
    b getInitCompletable();

    boolean isInitialized();

    void setConfig(@NotNull AdConfig adConfig);

    boolean canShow(@NotNull String adUnit);
}
