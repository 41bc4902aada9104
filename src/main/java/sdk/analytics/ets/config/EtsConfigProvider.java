/*
 * Source of the current EtsConfig, either as a snapshot or as streams of configs and of the
 * enabled flag.
 */
package sdk.analytics.ets.config;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public interface EtsConfigProvider {
    @NotNull
    EtsConfig getConfig();

    @NotNull
    Observable<EtsConfig> observeConfig();

    @NotNull
    Observable<Boolean> observeEnabled();
}
