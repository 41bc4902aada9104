/*
 * Key-value contract that EventTracker implements to hold the session-wide parameters added to
 * every event.
 */
package app.analytics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EventBundle {

    void put(@NotNull String key, @Nullable Object value);

    void remove(@NotNull String key);
}
