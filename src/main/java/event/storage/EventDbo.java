/*
 * Represents one event in the form the dao returns and updates, with the parameters already held
 * as payloadText. Every field is final except eventId, and equals, hashCode and toString cover all
 * six fields. Changes are made by copying. copy builds a new row from six values. copy$default
 * first fills in, from a source row, each field whose mask bit is set, then calls copy;
 * EventDispatcher uses this to clear the immediate flag and keep the rest.
 */
package event.storage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EventDbo {

    @NotNull
    public final String name;

    public final long timestamp;

    @NotNull
    public final String payloadText;

    /**
     * eventId is the only mutable field, and equals and hashCode include it, so changing it on a
     * row held in a hash-based collection changes the hash it was filed under.
     */
    public long eventId;
    public final boolean immediate;
    public final boolean adEvent;

    public EventDbo(long eventId,
                    long timestamp,
                    @NotNull String name,
                    @NotNull String payloadText,
                    boolean immediate,
                    boolean adEvent) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(payloadText, "payloadText");
        this.eventId = eventId;
        this.timestamp = timestamp;
        this.name = name;
        this.payloadText = payloadText;
        this.immediate = immediate;
        this.adEvent = adEvent;
    }

    public final long getEventId() {
        return this.eventId;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final String getPayloadText() {
        return this.payloadText;
    }

    public final boolean isImmediate() {
        return this.immediate;
    }

    public final boolean isAdEvent() {
        return this.adEvent;
    }

    // Default-argument constructor: bit 1 of mask sets eventId to 0.
    public EventDbo(long eventId, long timestamp, String name, String payloadText, boolean immediate, boolean adEvent,
                    int mask, DefaultConstructorMarker marker) {
        // With mask bit 1 the passed eventId is replaced by 0. No other bit is checked here, so
        // the other five values always come from the arguments.
        this((mask & 1) != 0 ? 0L : eventId, timestamp, name, payloadText, immediate, adEvent);
    }

    @NotNull
    public final EventDbo copy(long eventId,
                               long timestamp,
                               @NotNull String name,
                               @NotNull String payloadText,
                               boolean isImmediate,
                               boolean isAdEvent) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(payloadText, "payloadText");
        // copy never reads this object's fields; all six values come from the arguments, so
        // callers that want to keep existing fields go through copy$default.
        return new EventDbo(eventId, timestamp, name, payloadText, isImmediate, isAdEvent);
    }

    // Every field whose bit is set in mask is taken from source instead of the argument.
    public static EventDbo copy$default(EventDbo source, long eventId, long timestamp, String name, String payloadText, boolean immediate, boolean adEvent, int mask, Object marker) {
        // The bits are 1 eventId, 2 timestamp, 4 name, 8 payloadText, 16 immediate and 32 adEvent.
        // For mask 47, which is 1+2+4+8+32, every field is read from source except immediate, so
        // the immediate argument decides it; marker is never read.
        if ((mask & 1) != 0) {
            eventId = source.eventId;
        }

        if ((mask & 2) != 0) {
            timestamp = source.timestamp;
        }

        if ((mask & 4) != 0) {
            name = source.name;
        }

        if ((mask & 8) != 0) {
            payloadText = source.payloadText;
        }

        if ((mask & 16) != 0) {
            immediate = source.immediate;
        }

        if ((mask & 32) != 0) {
            adEvent = source.adEvent;
        }

        return source.copy(eventId, timestamp, name, payloadText, immediate, adEvent);
    }

    @Override
    @NotNull
    public String toString() {
        return "EventDbo(id=" + this.eventId + ", timestamp=" + this.timestamp + ", name=" + this.name + ", payloadText=" + this.payloadText + ", isImmediate=" + this.immediate + ", isAdEvent=" + this.adEvent + ")";
    }

    @Override
    public int hashCode() {
        // Fields are folded in constructor order, each step multiplying by 31 before adding the
        // next hash, with booleans adding 1 or 0.
        int result = Long.hashCode(this.eventId);
        result = (result * 31 + Long.hashCode(this.timestamp)) * 31;
        String name = this.name;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        String payloadText = this.payloadText;
        result = (result + (payloadText != null ? payloadText.hashCode() : 0)) * 31;
        result = (result + (this.immediate ? 1 : 0)) * 31;
        return result + (this.adEvent ? 1 : 0);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof EventDbo) {
                EventDbo dbo = (EventDbo) other;
                // Two rows with the same content but different eventId are unequal, so equality
                // identifies stored rows rather than event content.
                if (this.eventId == dbo.eventId && this.timestamp == dbo.timestamp && Intrinsics.areEqual(this.name, dbo.name) && Intrinsics.areEqual(this.payloadText, dbo.payloadText) && this.immediate == dbo.immediate && this.adEvent == dbo.adEvent) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }
}
