/*
 * Contract for MoPub access: the current ad config, a Completable for SDK initialization, a
 * synchronous initialized check, and a per-ad-unit request limit check.
 */
package ads.mopub;

import app.ads.config2.AdConfig;

import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;

public interface MoPubWrapper {

    @NotNull
    AdConfig getConfig();

    @NotNull
    Completable getInitCompletable();

    boolean isInitialized();

    void setConfig(@NotNull AdConfig adConfig);

    boolean canShow(@NotNull String adUnit);
}
