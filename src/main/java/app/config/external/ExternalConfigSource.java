package app.config.external;

import org.jetbrains.annotations.NotNull;

/**
 * Source of external config updates.
 */
public interface ExternalConfigSource {

    /**
     * A stream of configs. RemoteConfig emits each one only after storing it as current.
     */
    @NotNull io.reactivex.Observable<ExternalConfig> getConfigUpdates();
}
