/*
 * Receives replacement tracker configs; AdActivityTracker stores each one for later wraps.
 */
package ad.click.tracking;

import app.sdk.ads.safety.config.AdTrackerConfig;

import org.jetbrains.annotations.NotNull;

public interface ConfigUpdateListener {

    void setConfig(@NotNull AdTrackerConfig config);
}
