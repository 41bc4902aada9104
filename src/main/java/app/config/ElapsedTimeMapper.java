package app.config;

import android.os.SystemClock;

import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

public final class ElapsedTimeMapper implements Function<Boolean, Long> {
    public static final ElapsedTimeMapper INSTANCE = new ElapsedTimeMapper();

    /**
     * Map any incoming values to a device uptime in millis.
     * Uptime is not a subject to time shift, daylight saving etc.
     */
    @Override
    public final Long apply(@NotNull Boolean it) {
        // This timestamp is not used downstream; RemoteConfigSourceMapper ignores its input.
        return SystemClock.elapsedRealtime();
    }
}
