/*
 * Holds the map and set given to its constructor in final fields and returns them unchanged from
 * the EventConfig getters.
 */
package analytics.eventconfig;

import analytics.event.EventInfo;

import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class EventConfigImpl implements EventConfig {
    @NotNull
    public final Map<String, EventInfo> eventInfoMap;
    @NotNull
    public final Set<String> eventsForAggregation;

    @SuppressWarnings("unchecked")
    public EventConfigImpl(@NotNull Map<String, ? extends EventInfo> eventInfoMap, @NotNull Set<String> eventsForAggregation) {
        // The cast only narrows the static element type; the same map object is stored, so later
        // changes the caller makes to it show through.
        this.eventInfoMap = (Map<String, EventInfo>) eventInfoMap;
        this.eventsForAggregation = eventsForAggregation;
    }

    @NotNull
    @Override
    public Set<String> getEventsForAggregation() {
        return eventsForAggregation;
    }

    @NotNull
    @Override
    public Map<String, EventInfo> getEventInfoMap() {
        return eventInfoMap;
    }
}
