/*
 * One event the server attaches to a test, with a name, a target service and string parameters.
 * toAnalyticsEvent turns it into an analytics Event. The default constructor gives empty strings
 * and an empty map. Equality and hashing are value-based over all three fields.
 */
package app.abtest.model;

import analytics.event.CustomEvent;
import analytics.event.Event;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ServerEvent {
    @NotNull
    public String name;
    @NotNull
    public String service;
    @NotNull
    public Map<String, String> params;

    public final void setName(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setParams(@NotNull Map<String, String> params) {
        Intrinsics.checkNotNullParameter(params, "<set-?>");
        this.params = params;
    }

    public final void setService(@NotNull String service) {
        Intrinsics.checkNotNullParameter(service, "<set-?>");
        this.service = service;
    }

    // Arguments whose bit is set in mask take their default values
    public ServerEvent(String name, String service, Map params, int mask, DefaultConstructorMarker marker) {
        // Mask 7, as used by the no-argument constructor, defaults all three: name "", service "",
        // params an empty map.
        this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? "" : service, (mask & 4) != 0 ? MapsKt.emptyMap() : params);
    }

    @NotNull
    public String toString() {
        return "ServerEvent(name='" + this.name + "', service='" + this.service + "', params=" + this.params + ")";
    }

    /**
     * Copies the name, service and every parameter into a fresh CustomEvent builder, then builds
     * it; each call produces a new Event, and this object is not changed.
     */
    @NotNull
    public final Event toAnalyticsEvent() {
        String eventName = this.name;
        CustomEvent.CustomEventBuilder builder = new CustomEvent.CustomEventBuilder(eventName.toString(), (android.os.Bundle)null, (java.util.Set)null, (String)null, false, false, false, false, 254, (DefaultConstructorMarker)null);
        builder.service(this.service);
        builder.putAll(this.params);
        // The check is an exact, case-sensitive string match; only then is the event name also
        // passed as the adjust token, so other services get no token.
        if (Intrinsics.areEqual("adjust", this.service)) {
            builder.adjustToken(this.name);
        }

        return builder.toEvent();
    }

    public ServerEvent() {
        this((String)null, (String)null, (Map)null, 7, (DefaultConstructorMarker)null);
    }

    /**
     * This is the constructor all other paths end in; it throws on a null argument before storing
     * anything.
     */
    public ServerEvent(@NotNull String name, @NotNull String service, @NotNull Map<String, String> params) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(params, "params");
        this.name = name;
        this.service = service;
        this.params = params;
    }

    /**
     * Compares the fields directly rather than through getters; params equality follows
     * Map.equals, so insertion order does not matter.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof ServerEvent) {
                ServerEvent other = (ServerEvent) o;
                if (Intrinsics.areEqual(name, other.name) && Intrinsics.areEqual(service, other.service) && Intrinsics.areEqual(params, other.params)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Hash is (name*31 + service)*31 + params; for the default instance all parts are 0, since ""
     * and an empty map both hash to 0, so the result is 0.
     */
    @Override
    public int hashCode() {
        String name = this.name;
        int result = (name != null ? name.hashCode() : 0) * 31;
        String service = this.service;
        result = (result + (service != null ? service.hashCode() : 0)) * 31;
        Map<String, String> params = this.params;
        return result + (params != null ? params.hashCode() : 0);
    }
}
