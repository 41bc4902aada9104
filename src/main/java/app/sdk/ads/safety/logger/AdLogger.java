package app.sdk.ads.safety.logger;

import app.safety.info.SafetyInfo;

import org.jetbrains.annotations.Nullable;

/**
 * Reports what was on screen when the app misbehaved: setSafetyInfo for a main-thread stall seen
 * now, logSafetyInfo for a previous session that ended while the app was in the foreground. The
 * info is null when no ad was involved.
 */
public interface AdLogger {

    void setSafetyInfo(@Nullable SafetyInfo safetyInfo);

    void logSafetyInfo(@Nullable SafetyInfo safetyInfo);
}
