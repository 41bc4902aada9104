/*
 * Immutable holder for an event's name, data Bundle and creation time. It implements Event by
 * delegating hasData and send to Event.EventHelper. Equality and hashing use only the name and the
 * Bundle, so events created at different moments can be equal.
 */
package analytics.event;

import android.os.Bundle;

import app.analytics.EventListener;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EventImpl implements Event {
    @NotNull
    public final Bundle eventData;
    @NotNull
    public final String eventName;
    public final long timestamp;

    public EventImpl(@NotNull String name, @NotNull Bundle data) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(data, "data");
        this.eventName = name;
        // The Bundle is kept by reference. Later writes through a builder that shares it change
        // this event's data.
        this.eventData = data;
        // The timestamp is set when the object is created, which for builders is the moment
        // toEvent runs.
        this.timestamp = System.currentTimeMillis();
    }

    @Override
    public boolean hasData() {
        return Event.EventHelper.hasData(this);
    }

    @Override
    @NotNull
    public Bundle getData() {
        return this.eventData;
    }

    @Override
    @NotNull
    public String getName() {
        return this.eventName;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public void send(@NotNull EventListener consumer) {
        Intrinsics.checkNotNullParameter(consumer, "consumer");
        Event.EventHelper.send(this, consumer);
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof EventImpl) {
            EventImpl that = (EventImpl) other;
            // android.os.Bundle does not override equals. The data therefore matches only when
            // both events hold the same Bundle instance. The timestamp is not compared.
            if (Intrinsics.areEqual(getName(), that.getName()) && Intrinsics.areEqual(getData(), that.getData())) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        String name = getName();
        int i = 0;
        // The hash is 31 × name hash + Bundle identity hash. The null checks never trigger,
        // because the constructor rejects null values.
        int result = (name != null ? name.hashCode() : 0) * 31;
        Bundle data = getData();
        if (data != null) {
            i = data.hashCode();
        }
        return result + i;
    }

    @NotNull
    public String toString() {
        return "EventImpl(name=" + getName() + ", data=" + getData() + ")";
    }
}
