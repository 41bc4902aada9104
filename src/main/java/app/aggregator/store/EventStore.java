package app.aggregator.store;

import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * Storage for event counts
 */
public interface EventStore {

    /**
     * Returns counts for the given event names. Flush sends each entry as one value of the
     * aggregated event.
     */
    @NotNull
    public Map<String, Integer> countEvents(@NotNull Set<String> events);

    /**
     * Increment event count in storage
     *
     * @param event the event name
     * @return the updated count
     */
    public int increment(@NotNull String event);
}
