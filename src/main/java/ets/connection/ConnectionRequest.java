/*
 * Request payloads passed to RequestSender.sendRequest: either one event or a list of events, each
 * paired with an advertising id and an app id. Both kinds have value semantics, with equals,
 * hashCode and toString built from all three fields.
 */
package ets.connection;

import event.storage.EventDbo;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Carries no data itself; the nested subclasses hold the payload.
 */
public abstract class ConnectionRequest {

    public ConnectionRequest() {
    }

    /**
     * Wraps one event.
     */
    public static final class SingleEventRequest extends ConnectionRequest {

        @NotNull
        public final String adid;
        @NotNull
        public final String appId;
        @NotNull
        public final EventDbo event;

        public SingleEventRequest(
                @NotNull String adid,
                @NotNull String appId,
                @NotNull EventDbo event
        ) {
            this.adid = adid;
            this.appId = appId;
            this.event = event;
        }

        @NotNull
        public final String getAdid() {
            return adid;
        }

        @NotNull
        public final EventDbo getEvent() {
            return event;
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) return true;
            if (!(o instanceof SingleEventRequest)) return false;

            final SingleEventRequest that = (SingleEventRequest) o;
            // Intrinsics.areEqual compares with equals and treats two nulls as equal; all three
            // fields must match.
            return Intrinsics.areEqual(adid, that.adid) && Intrinsics.areEqual(appId, that.appId) && Intrinsics.areEqual(event, that.event);
        }

        @Override
        public int hashCode() {
            // Combines the field hashes with the factor 31, using 0 for null, consistent with
            // equals.
            int result = adid != null ? adid.hashCode() : 0;
            result = 31 * result + (appId != null ? appId.hashCode() : 0);
            result = 31 * result + (event != null ? event.hashCode() : 0);
            return result;
        }

        @NotNull
        @Override
        public String toString() {
            // The text contains the adid and the event's own toString output.
            return "SingleEvent(adid=" + adid + ", appId=" + appId + ", event=" + event + ")";
        }
    }

    /**
     * Wraps a list of events sent as one batch.
     */
    public static final class BatchEventRequest extends ConnectionRequest {

        @NotNull
        public final String adid;
        @NotNull
        public final String appId;
        @NotNull
        public final List<EventDbo> events;

        public BatchEventRequest(
                @NotNull String adid,
                @NotNull String appId,
                @NotNull List<EventDbo> events
        ) {
            this.adid = adid;
            this.appId = appId;
            // Keeps the caller's list reference, so later changes to that list show through this
            // request.
            this.events = events;
        }

        @NotNull
        public final String getAdid() {
            return adid;
        }

        @NotNull
        public final List<EventDbo> getEvents() {
            return events;
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) return true;
            if (!(o instanceof BatchEventRequest)) return false;

            final BatchEventRequest that = (BatchEventRequest) o;
            // List equality compares elements in order, so the same events in another order are
            // not equal.
            return Intrinsics.areEqual(adid, that.adid) && Intrinsics.areEqual(appId, that.appId) && Intrinsics.areEqual(events, that.events);
        }

        @Override
        public int hashCode() {
            int result = adid != null ? adid.hashCode() : 0;
            result = 31 * result + (appId != null ? appId.hashCode() : 0);
            result = 31 * result + (events != null ? events.hashCode() : 0);
            return result;
        }

        @NotNull
        @Override
        public String toString() {
            // The output includes every event in the list.
            return "BatchEvent(adid=" + adid + ", appId=" + appId + ", events=" + events + ")";
        }
    }
}
