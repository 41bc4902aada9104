/*
 * Contract for an event config: a map of EventInfo by string key and a set of event names for
 * aggregation, plus a factory for an empty default.
 */
package analytics.eventconfig;

import analytics.event.EventInfo;

import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;

public interface EventConfig {

    @NotNull
    Map<String, EventInfo> getEventInfoMap();

    @NotNull
    Set<String> getEventsForAggregation();

    @NotNull
    EventConfigDefaults DEFAULTS = EventConfigDefaults.INSTANCE;

    final class EventConfigDefaults {

        public static final EventConfigDefaults INSTANCE = new EventConfigDefaults();

        /**
         * Each call builds a new config with an empty map and an empty set.
         */
        @NotNull public final EventConfig createDefault() {
            return new EventConfigImpl(MapsKt.emptyMap(), SetsKt.emptySet());
        }
    }
}
