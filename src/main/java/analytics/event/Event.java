/*
 * Defines the basic analytics event: a name, a data Bundle, a timestamp and a send operation that
 * hands the event to an EventListener. EventBuilder fills a bundle through EventBundleBuilder, and
 * toEvent turns it into an EventImpl. EventHelper holds the shared hasData and send logic that the
 * implementations delegate to. It also has a default-argument variant that routes to the global
 * EventTracker.
 */
package analytics.event;

import android.os.Bundle;

import app.analytics.EventListener;
import app.analytics.EventTracker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public interface Event {

    @NotNull
    Companion defaultConsumer = Companion.INSTANCE;

    boolean hasData();

    @NotNull
    Bundle getData();

    @NotNull
    String getName();

    long getTimestamp();

    void send(@NotNull EventListener consumer);

    public static final class EventBuilder extends EventBundleBuilder<EventBuilder> {
        public final String eventName;

        public EventBuilder(@NotNull String name, @NotNull Bundle data) {
            super(data);
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(data, "data");
            this.eventName = name;
        }

        // Fills in an empty bundle when bit 2 of mask is set
        public EventBuilder(String name, Bundle data, int mask, DefaultConstructorMarker marker) {
            // Bit 2 marks the data argument as omitted and replaces it with a new empty Bundle.
            this(name, (mask & 2) != 0 ? new Bundle() : data);
        }

        public EventBuilder(@NotNull String name) {
            // A null bundle is passed with mask 2, so it is swapped for an empty Bundle before the
            // non-null check in the two-argument constructor runs.
            this(name, null, 2, null);
        }

        @Override
        public EventBuilder build() {
            self();
            return this;
        }

        @NotNull
        public final Event toEvent() {
            return new EventImpl(this.eventName, getBundle());
        }

        @NotNull
        public EventBuilder self() {
            return this;
        }
    }

    public static final class Companion {
        public static final Companion INSTANCE = new Companion();
    }

    public static final class EventHelper {
        public static boolean hasData(@NotNull Event event) {
            // True only when the bundle holds at least one key, whatever its values.
            return event.getData().size() > 0;
        }

        public static void send(@NotNull Event event, @NotNull EventListener consumer) {
            Intrinsics.checkNotNullParameter(consumer, "consumer");
            // The event is passed to the listener unchanged. Routing decisions are left to the
            // listener.
            consumer.onEvent(event);
        }

        // Sends to the default tracker when bit 1 of mask is set
        public static void sendDefault(Event event, EventListener consumer, int mask, Object superMarker) {
            // A non-null marker means a super call with default arguments, which is rejected.
            // Otherwise, mask bit 1 ignores the given consumer and uses
            // EventTracker.getInstance().
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: send");
            } else if ((mask & 1) != 0) {
                consumer = EventTracker.getInstance();
            }
            event.send(consumer);
        }
    }
}
