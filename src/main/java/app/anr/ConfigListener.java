/*
 * Config receiver that also counts as an AnrTracker.
 */
package app.anr;

import app.sdk.ads.safety.config.AdTrackerConfig;

import org.jetbrains.annotations.NotNull;

public interface ConfigListener extends AnrTracker {

    void setConfig(@NotNull AdTrackerConfig config);
}
