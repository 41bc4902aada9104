/*
 * Joins the event database and the network sender behind four small interfaces. Saving maps an
 * EtsEvent through the mapper into the dao, and sending reads stored rows from the dao and passes
 * them to the request manager. Rows are deleted only after a send reports status 0. The dao,
 * mapper and request manager are shared by every method. Status ints from the sender are returned
 * to callers, with 5 also used when no full batch was sent and -1 when the event is not immediate.
 */
package event.dispatch;

import h.e.c.l.mapping.EventMapper;
import h.e.c.l.mapping.batching.BatchingEventDao;
import event.storage.EventDbo;
import app.sdk.log.Logger2;

import io.reactivex.Observable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class EventDispatcher implements EventStore, EventCleaner, EventSender, EventSource {

    @NotNull
    public final BatchingEventDao dao;
    @NotNull
    public final EventMapper mapper;
    @NotNull
    public final ets.connection.EventSender requestManager;

    public final Logger2 logger;

    @Override
    public void clearSentEvents() {
        this.dao.clearImmediateFlags();
    }

    @Override
    public void clearAllEvents() {
        this.dao.deleteAll();
    }

    @Override
    public int deleteOlderThan(long timestamp) {
        return this.dao.deleteOlderThan(timestamp);
    }

    @Override
    public int sendBatch(int eventCountThreshold, boolean isAdEvent) {

        List<EventDbo> events = this.dao.getEvents(eventCountThreshold, isAdEvent);
        if (events.isEmpty()) {
            return 5;
        } else {
            // Worked case: with threshold 10 and four queued rows, status 0 deletes all four but
            // the method returns 5. A non-zero status such as 3 leaves the rows stored and is
            // returned unchanged.
            int status = this.requestManager.sendEvents(events);
            if (status == 0) {
                // Deleting only on status 0 keeps failed rows in the database for a later batch.
                this.dao.deleteList(events);
            }

            // a successful batch smaller than the threshold also reports 5, like an empty queue
            return status != 0 || events.size() >= eventCountThreshold ? status : 5;
        }
    }

    @Override
    public int sendImmediate(long eventId) {
        EventDbo dbo = this.dao.getById(eventId);
        // After a failed send the row is saved again with isImmediate false, so a second call with
        // the same id takes this branch, logs the warning and returns -1.
        if (!dbo.isImmediate()) {
            logger.warning("triggerImmediateSend: Can't send non immediate event");
            return -1;
        } else {
            int status = this.requestManager.sendEvent(dbo);
            if (status == 0) {
                this.dao.delete(dbo);
            } else {
                // mask 47 keeps every field except isImmediate, which becomes false
                this.dao.update(EventDbo.copy$default(dbo, 0L, 0L, null, null, false, false, 47, null));
            }

            return status;
        }
    }

    @Override
    public long saveEvent(@NotNull EtsEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Returns whatever the dao's insert gives back for the mapped entity.
        return this.dao.insert(this.mapper.toEntity(event));
    }

    @Override
    @NotNull
    public Observable<Long> observeEventCount(boolean isAdEvent) {
        return this.dao.observeCount(isAdEvent);
    }

    public EventDispatcher(@NotNull BatchingEventDao dao, @NotNull EventMapper eventMapper, @NotNull ets.connection.EventSender requestManager, @NotNull Logger2 logger) {
        Intrinsics.checkNotNullParameter(dao, "dao");
        Intrinsics.checkNotNullParameter(eventMapper, "mapper");
        Intrinsics.checkNotNullParameter(requestManager, "requestManager");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.dao = dao;
        this.mapper = eventMapper;
        this.requestManager = requestManager;
        this.logger = logger;
    }
}
