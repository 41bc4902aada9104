package h.e.c.providers;

import analytics.event.Event;

import org.jetbrains.annotations.NotNull;

/**
 * Interface for providing additional data inside events.
 */
public interface EventEnricher {

    /**
     * Adds data to the given builder in place. Nothing is returned.
     */
    void enrich(@NotNull Event.EventBuilder eventBuilder);
}
