package ets.enrichment;

import event.dispatch.EtsEvent;

import org.jetbrains.annotations.NotNull;

/**
 * Implementations write into the event's params Bundle and return nothing.
 */
public interface EventEnricher {

    /** Enrich event.
     *
     * @param event Event to enrich with additional data.
     */
    void enrich(@NotNull EtsEvent event);
}
