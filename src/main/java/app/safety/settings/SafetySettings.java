/*
 * Persistence contract for safety data: the ad info saved for crash reporting, a
 * session-interrupted flag, and crash and ANR timestamps. The consume methods read a value and
 * then clear it.
 */
package app.safety.settings;

import app.safety.info.SafetyInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SafetySettings {
    void saveSafetyInfo(@NotNull SafetyInfo safetyInfo);

    boolean consumeSessionInterrupted();

    void setSessionInterrupted(boolean sessionInterrupted);

    void setLastAnrTimestamp(long timestamp);

    @Nullable
    SafetyInfo consumeSafetyInfo();

    void setLastCrashTimestamp(long timestamp);
}
