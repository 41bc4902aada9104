package ads.manager;

import app.sdk.ads.AdType;

import j.b.b;

import org.jetbrains.annotations.NotNull;

/**
 * Base for all ad controllers: initialization plus per-type readiness.
 */
public interface AdController {

    @NotNull
    b init();

    boolean isReady(@NotNull AdType adType);

    boolean isInitialized();
}
