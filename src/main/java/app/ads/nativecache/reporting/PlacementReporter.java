package app.ads.nativecache.reporting;

import org.jetbrains.annotations.NotNull;

/**
 * Reports two facts.
 * First: some placement was impressed.
 * Second: some placement was clicked.
 *
 * It should be a separate instance per each impression because all the facts have common references and times.
 */
public interface PlacementReporter {
    /**
     * onClick measures from the last onImpression, so onImpression must come first.
     */
    void onImpression(@NotNull String placement);

    void onClick(@NotNull String placement);
}
