/*
 * Wraps an EventDao so that changes to stored events also move two batch counters, one for ad and
 * one for non-ad non-immediate events, and exposes their counts as observables. Non-immediate
 * inserts and every update add one to the matching counter, and list deletion subtracts the list
 * size. deleteAll resets both counters to zero, while deleteOlderThan and clearImmediateFlags
 * recount both from the database. Reads pass straight through. Each DAO call comes before its
 * counter update, so a throwing DAO call leaves the counters untouched and a recount sees the
 * finished change.
 */
package h.e.c.l.mapping.batching;

import event.storage.EventDbo;

import io.reactivex.Observable;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class EventStorage implements BatchingEventDao {

    @NotNull
    public final EventDao dao;

    @NotNull
    public final BatchCountController adBatchCounter;

    @NotNull
    public final BatchCountController generalBatchCounter;

    public EventStorage(@NotNull EventDao dao,
                        @NotNull BatchCountController adBatchCountController,
                        @NotNull BatchCountController generalBatchCountController) {
        this.dao = dao;
        adBatchCounter = adBatchCountController;
        generalBatchCounter = generalBatchCountController;
    }

    @Override
    public void clearImmediateFlags() {
        dao.clearImmediateFlags();

        // Clearing the flags turns immediate rows of both ad values into non-immediate ones, so
        // both counters are recounted.
        adBatchCounter.sync();
        generalBatchCounter.sync();
    }

    @Override
    public void deleteAll() {
        dao.deleteAll();

        // After every row is gone, both counters are set to 0 without a query.
        adBatchCounter.reset();
        generalBatchCounter.reset();
    }

    @Override
    public int deleteOlderThan(long thresholdTimestampMs) {
        int deleted = dao.deleteOlderThan(thresholdTimestampMs);

        adBatchCounter.sync();
        generalBatchCounter.sync();

        return deleted;
    }

    @Override
    public long countNonImmediate(boolean isAd) {
        return dao.countNonImmediate(isAd);
    }

    @NotNull
    @Override
    public List<EventDbo> getEvents(int limit, boolean isAd) {
        return dao.getEvents(limit, isAd);
    }

    @Override
    public long insert(@NotNull EventDbo event) {
        long id = dao.insert(event);

        // Immediate events stay out of the count, matching countNonImmediate.
        if (!event.isImmediate()) {
            updateBatchCount(1, event.isAdEvent());
        }

        return id;
    }

    @Override
    public void delete(@NotNull EventDbo event) {
        dao.delete(event);
    }

    @NotNull
    @Override
    public Observable<Long> observeCount(boolean isAd) {
        // The true branch serves the ad counter.
        return isAd ? adBatchCounter.observeCount() : generalBatchCounter.observeCount();
    }

    @Override
    public void update(@NotNull EventDbo event) {
        // the event is stored as non-immediate, so it joins the batch count
        dao.update(new EventDbo(event.getEventId(), event.getTimestamp(), event.getName(), event.getPayloadText(), false, event.isAdEvent()));

        // Adds 1 on every update, whatever flag the stored row had before.
        updateBatchCount(1, event.isAdEvent());
    }

    @Override
    public void deleteList(@NotNull List<EventDbo> events) {
        // The first event's flag picks the counter for the whole list. CollectionsKt.first throws
        // NoSuchElementException on an empty list, before anything is deleted.
        boolean isAd = CollectionsKt.first(events).isAdEvent();
        dao.deleteList(events);

        // Example: deleting 5 non-ad events subtracts 5 from the general counter. If that would go
        // below 0, the counter recounts from the database.
        updateBatchCount(-events.size(), isAd);
    }

    @NotNull
    @Override
    public EventDbo getById(long eventId) {
        return dao.getById(eventId);
    }

    private void updateBatchCount(int diff, boolean isAd) {
        if (isAd) {
            adBatchCounter.onEventCountChanged(diff);
        } else {
            generalBatchCounter.onEventCountChanged(diff);
        }
    }
}
