package h.e.c.l.mapping.batching;

import event.storage.EventDbo;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Storage for events. countNonImmediate and getEvents see only non-immediate events with the given
 * ad flag. insert returns the row id.
 */
public interface EventDao {

    /**
     * @return the number of non-immediate events with the given ad flag
     */
    long countNonImmediate(boolean isAd);

    /**
     * @param limit - count of items to get
     * @return list of events
     */
    @NotNull
    List<EventDbo> getEvents(int limit, boolean isAd);

    /**
     * Writes event to the Repository
     *
     * @param event - write item
     */
    long insert(@NotNull final EventDbo event);

    /**
     * Delete item from repo
     *
     * @param event - item to delete
     */
    void delete(@NotNull final EventDbo event);

    /**
     * Updates one event
     *
     * @param event updated event
     */
    void update(@NotNull final EventDbo event);

    /**
     * @param events list of event to delete
     */
    void deleteList(@NotNull final List<EventDbo> events);

    /**
     * Delete all items
     */
    void deleteAll();

    /**
     * Delete items older than provided date
     *
     * @param thresholdTimestampMs - max-age timestamp
     * @return count of deleted items
     */
    int deleteOlderThan(long thresholdTimestampMs);

    /**
     * @return event entity by ID
     */
    @NotNull
    EventDbo getById(final long eventId);

    /**
     * Marks all immediate events as non-immediate
     */
    void clearImmediateFlags();
}
