/*
 * Contract for saving one event, returning a long, and clearing all events.
 */
package event.dispatch;

import org.jetbrains.annotations.NotNull;

public interface EventStore {
    long saveEvent(@NotNull EtsEvent event);

    void clearAllEvents();
}
