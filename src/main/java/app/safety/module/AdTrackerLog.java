package app.safety.module;

import app.sdk.log.Logger2;

import org.jetbrains.annotations.NotNull;

/**
 * Logger of the ad trackers (activity wrapping, area clicks, close click, click-through and
 * broken render checks).
 */
public final class AdTrackerLog extends Logger2 {

    @NotNull
    public static final AdTrackerLog INSTANCE = new AdTrackerLog();

    private AdTrackerLog() {
        super("AdTracker", "com.lorrafen.ads.safety.adtracker");
    }
}
