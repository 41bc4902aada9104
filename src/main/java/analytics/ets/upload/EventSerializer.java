/*
 * Turns stored EventDbo records into the JSON text that the HTTP sender posts. A single event
 * becomes one object with tname, ttime and payload fields. A list becomes a bracketed,
 * comma-joined array of those objects. For a list, each element goes through a function object
 * that calls back into serializeEvent through a static bridge.
 */
package analytics.ets.upload;

import event.storage.EventDbo;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class EventSerializer {

    @NotNull
    public final String serialize(@NotNull EventDbo event) {
        Intrinsics.checkNotNullParameter(event, "event");
        return serializeEvent(event);
    }

    @NotNull
    public final String serializeEvents(@NotNull List<EventDbo> events) {
        Intrinsics.checkNotNullParameter(events, "events");
        // Reference to serializeEvent, used to turn each event into its JSON form
        class SerializeEventFunction implements Function1<EventDbo, String> {
            private final Object receiver;
            public SerializeEventFunction(EventSerializer serializer) {
                this.receiver = serializer;
            }

            @Override
            @NotNull
            public final String invoke(@NotNull EventDbo p1) {
                Intrinsics.checkNotNullParameter(p1, "p1");
                return EventSerializer.serializeEventWith((EventSerializer) this.receiver, p1);
            }
        }

        // The separator is "," with an empty prefix and postfix, and limit -1 means no truncation,
        // so the "..." marker is never used. An empty list yields "[]".
        return "[" + CollectionsKt.joinToString(events, ",", "", "", -1, "...", new SerializeEventFunction(this)) + "]";
    }


    /**
     * Static bridge that lets the local function object reach serializeEvent on the captured
     * serializer.
     */
    public static final String serializeEventWith(EventSerializer serializer, EventDbo event) {
        return serializer.serializeEvent(event);
    }

    public final String serializeEvent(EventDbo event) {
        // Builds the JSON by concatenation. The payload text is inserted as-is, so it must already
        // be valid JSON. For example, a name of open, a timestamp of 42 and a payload of {} give
        // {"tname":"open","ttime":42,"payload":{}}.
        return "{\"tname\":\"" + event.getName() + "\",\"ttime\":" + event.getTimestamp() + ",\"payload\":" + event.getPayloadText() + "}";
    }
}
