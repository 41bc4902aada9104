/*
 * Contract for a sink that records an event as category, action, label and timestamp strings, and
 * records user properties.
 */
package app.analytics2;

import org.jetbrains.annotations.NotNull;

public interface EventLogger {

    void logEvent(@NotNull String category, @NotNull String action,
                  @NotNull String label, @NotNull String timestamp);

    void logUserProperty(@NotNull String userProperty);
}
