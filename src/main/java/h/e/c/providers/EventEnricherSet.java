/*
 * Combines several EventEnricher instances into one, applying each of them to the same event
 * builder in the set's iteration order.
 */
package h.e.c.providers;

import analytics.event.Event;

import java.util.Iterator;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * Set of multiple  {@link EventEnricher}.
 */
public final class EventEnricherSet implements EventEnricher {

    public final Set<EventEnricher> enrichers;

    /**
     * @param providers {@link Set} with all available {@link EventEnricher}.
     */
    public EventEnricherSet(@NotNull Set<? extends EventEnricher> providers) {
        // Keeps the caller's set by reference with no copy, so later changes to that set affect
        // what enrich applies.
        enrichers = (Set<EventEnricher>) providers;
    }

    @Override
    public void enrich(@NotNull Event.EventBuilder eventBuilder) {
        Iterator it = enrichers.iterator();

        // Each enricher sees the builder as the ones before it left it. An empty set leaves the
        // builder untouched.
        while (it.hasNext()) {
            EventEnricher enricher = (EventEnricher) it.next();
            enricher.enrich(eventBuilder);
        }
    }


}
