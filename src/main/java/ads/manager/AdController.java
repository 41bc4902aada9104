/*
 * Shared controller contract: asynchronous initialization, plus readiness checks per ad type and
 * overall.
 */
package ads.manager;

import app.ads.AdType;

import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;

public interface AdController {

    @NotNull
    Completable init();

    boolean isReady(@NotNull AdType adType);

    boolean isInitialized();
}
