/*
 * Contract for a provider that reports whether it can serve, loads an ad for an impression as a
 * Single of NativeResult, and accepts a new config.
 */
package app.mediation.mopub.nativead;

import app.ads.model.Identifiable;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface AdProvider<ConfigT, ParamsT> {
    boolean isReady();

    @NotNull
    Single<NativeResult> load(@NotNull Identifiable impressionId, ParamsT params);

    void setConfig(ConfigT config);
}
