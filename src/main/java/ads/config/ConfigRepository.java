/*
 * The contract for reading the current ads config at once or as a stream of changes.
 */
package ads.config;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public interface ConfigRepository {

    @NotNull
    AdsConfig getConfig();

    @NotNull
    Observable<AdsConfig> observeConfig();
}
