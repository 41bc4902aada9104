/*
 * Combines a plain Event (name, data bundle and timestamp) with an EventInfo (target services,
 * adjustToken and routing flags). It forwards each Event call to the first part and each EventInfo
 * call to the second part. CustomEventBuilder collects the name, bundle entries, service set and
 * flags. Its toEvent then wraps them in an EventImpl and an EventInfoImpl. Equality and hashing
 * use both parts.
 */
package analytics.event;

import android.os.Bundle;

import app.analytics.EventListener;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CustomEvent implements Event, EventInfo {
    @NotNull
    public static final Companion COMPANION = new Companion(null);

    @NotNull
    public final Event event;

    @NotNull
    public final EventInfo eventInfo;

    public CustomEvent(@NotNull Event event, @NotNull EventInfo eventInfo) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(eventInfo, "eventInfo");
        this.event = event;
        this.eventInfo = eventInfo;
    }

    @Override
    public boolean hasData() {
        // The data comes from the wrapped event's bundle, so the result is true when that bundle
        // has at least one entry.
        return Event.EventHelper.hasData(this);
    }

    @Override
    @NotNull
    public Bundle getData() {
        return this.event.getData();
    }

    @Override
    @NotNull
    public String getName() {
        return this.event.getName();
    }

    @Override
    public long getTimestamp() {
        return this.event.getTimestamp();
    }

    @Override
    public void send(@NotNull EventListener consumer) {
        Intrinsics.checkNotNullParameter(consumer, "consumer");
        // The listener receives this wrapper rather than the inner event, so it can read the
        // routing flags.
        Event.EventHelper.send(this, consumer);
    }

    @NotNull
    public final Event getEvent() {
        return this.event;
    }

    @NotNull
    public final EventInfo getEventInfo() {
        return this.eventInfo;
    }

    public final boolean containsService(@Nullable String service) {
        // Checks membership in the wrapped info's service set. A null argument is accepted and
        // matches only if the set itself contains null.
        return CollectionsKt.contains(getServices(), service);
    }

    @Override
    public boolean isImmediate() {
        return this.eventInfo.isImmediate();
    }

    @Override
    @Nullable
    public String getAdjustToken() {
        return this.eventInfo.getAdjustToken();
    }

    @NotNull
    public Set<String> getServices() {
        return this.eventInfo.getServices();
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof CustomEvent) {
            CustomEvent that = (CustomEvent) other;
            // The wrapped parts decide equality. With EventImpl inside, the timestamp does not
            // take part.
            if (Intrinsics.areEqual(this.event, that.event) && Intrinsics.areEqual(this.eventInfo, that.eventInfo)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isGdprEvent() {
        return this.eventInfo.isGdprEvent();
    }

    @Override
    public boolean isAggregate() {
        return this.eventInfo.isAggregate();
    }

    @Override
    public boolean isAdEvent() {
        return this.eventInfo.isAdEvent();
    }

    public int hashCode() {
        Event event = this.event;
        int i = 0;
        // The hash is 31 × event hash + info hash. The null branches are never taken, because the
        // constructor rejects null parts.
        int result = (event != null ? event.hashCode() : 0) * 31;
        EventInfo eventInfo = this.eventInfo;
        if (eventInfo != null) {
            i = eventInfo.hashCode();
        }
        return result + i;
    }

    @Override
    public boolean hasAdjustToken() {
        return this.eventInfo.hasAdjustToken();
    }

    @NotNull
    public String toString() {
        return "CustomEvent(event=" + this.event + ", eventInfo=" + this.eventInfo + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class CustomEventBuilder extends EventBundleBuilder<CustomEventBuilder> {
        public final String eventName;
        public boolean gdprEvent;
        public boolean immediate;
        public String adjustToken;
        public boolean adEvent;
        /**
         * This set is changed in place by services() and handed by reference to EventInfoImpl.
         * Changes made after toEvent therefore show up in events already built.
         */
        public final Set<String> services;
        public boolean aggregate;

        public CustomEventBuilder(@NotNull String eventName, @NotNull Bundle data, @NotNull Set<String> services, @Nullable String adjustToken, boolean gdprEvent, boolean aggregate, boolean immediate, boolean adEvent) {
            super(data);
            Intrinsics.checkNotNullParameter(eventName, "name");
            Intrinsics.checkNotNullParameter(data, "data");
            Intrinsics.checkNotNullParameter(services, "services");
            this.eventName = eventName;
            this.services = services;
            this.adjustToken = adjustToken;
            this.gdprEvent = gdprEvent;
            this.aggregate = aggregate;
            this.immediate = immediate;
            this.adEvent = adEvent;
        }

        // Fills in defaults for the arguments whose bit is set in mask
        public CustomEventBuilder(String eventName, Bundle data, Set services, String adjustToken, boolean gdprEvent, boolean aggregate, boolean immediate, boolean adEvent, int mask, DefaultConstructorMarker marker) {
            // Bit 1 (eventName) has no default. For example, mask 254 (2+4+8+16+32+64+128) keeps
            // only the name and uses an empty Bundle, an empty LinkedHashSet, a null adjustToken
            // and false for every flag.
            this(eventName, (mask & 2) != 0 ? new Bundle() : data, (mask & 4) != 0 ? new LinkedHashSet() : services, (mask & 8) != 0 ? null : adjustToken, (mask & 16) != 0 ? false : gdprEvent, (mask & 32) != 0 ? false : aggregate, (mask & 64) != 0 ? false : immediate, (mask & 128) != 0 ? false : adEvent);
        }

        @Override
        public CustomEventBuilder build() {
            // The value from self() is discarded. Only this is returned, so callers can keep
            // chaining.
            self();
            return this;
        }

        @NotNull
        public final CustomEvent toEvent() {
            // Each call creates new event objects with the timestamp of that moment, but they all
            // share this builder's bundle and service set.
            return new CustomEvent(new EventImpl(this.eventName, getBundle()), new EventInfoImpl(this.services, this.adjustToken, this.gdprEvent, this.aggregate, this.immediate, this.adEvent));
        }

        @NotNull
        public final CustomEventBuilder adjustToken(@Nullable String adjustToken) {
            this.adjustToken = adjustToken;
            return this;
        }

        @NotNull
        public final CustomEventBuilder service(@NotNull String service) {
            Intrinsics.checkNotNullParameter(service, "service");
            // Because services() clears the set first, calling service several times leaves only
            // the last service, not a growing list.
            services(service);
            return this;
        }

        // Replaces the current target services
        @NotNull
        public final CustomEventBuilder services(@NotNull String... services) {
            Intrinsics.checkNotNullParameter(services, "services");
            // The set is cleared before adding, so the varargs become the whole target list.
            // Calling with no arguments leaves the set empty.
            this.services.clear();
            CollectionsKt.addAll(this.services, services);
            return this;
        }

        @NotNull
        public CustomEventBuilder self() {
            return this;
        }
    }
}
