/*
 * Immutable value holder for EventInfo routing data, built by CustomEventBuilder.toEvent. Every
 * getter returns its field directly. hasAdjustToken delegates to EventInfoUtils. equals, hashCode
 * and toString cover the service set, the token and all four flags.
 */
package analytics.event;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EventInfoImpl implements EventInfo {
    @Nullable
    public final String adjustToken;
    public final boolean isAdEvent;

    public final boolean isAggregate;

    public final boolean isImmediate;
    @NotNull
    public final Set<String> services;

    public final boolean isGdprEvent;

    public EventInfoImpl(@NotNull Set<String> services, @Nullable String adjustToken, boolean isGdprEvent, boolean isAggregate, boolean isImmediate, boolean isAdEvent) {
        Intrinsics.checkNotNullParameter(services, "services");
        this.services = services;
        this.adjustToken = adjustToken;
        this.isGdprEvent = isGdprEvent;
        this.isAggregate = isAggregate;
        this.isImmediate = isImmediate;
        this.isAdEvent = isAdEvent;
    }

    @Override
    public boolean isImmediate() {
        return this.isImmediate;
    }

    @Override
    @Nullable
    public String getAdjustToken() {
        return this.adjustToken;
    }

    @NotNull
    public Set<String> getServices() {
        return this.services;
    }

    @Override
    public boolean isGdprEvent() {
        return this.isGdprEvent;
    }

    @Override
    public boolean isAggregate() {
        return this.isAggregate;
    }

    @Override
    public boolean isAdEvent() {
        return this.isAdEvent;
    }

    @Override
    public boolean hasAdjustToken() {
        return EventInfoUtils.hasAdjustTokenOf(this);
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof EventInfoImpl) {
            EventInfoImpl that = (EventInfoImpl) other;
            // All six properties must match. Services are compared as sets, so insertion order
            // does not matter.
            if (Intrinsics.areEqual(getServices(), that.getServices()) && Intrinsics.areEqual(getAdjustToken(), that.getAdjustToken()) && isGdprEvent() == that.isGdprEvent() && isAggregate() == that.isAggregate() && isImmediate() == that.isImmediate() && isAdEvent() == that.isAdEvent()) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        Set<String> services = getServices();
        // Standard 31-multiplier chain with booleans counted as 1 or 0. For example, setting only
        // isGdprEvent adds 31³ = 29791 to the hash, because three more multiplications follow it.
        int result = (services != null ? services.hashCode() : 0) * 31;
        String adjustToken = getAdjustToken();
        int result2 = (result + (adjustToken != null ? adjustToken.hashCode() : 0)) * 31;
        int result3 = (result2 + (isGdprEvent() ? 1 : 0)) * 31;
        int result4 = (result3 + (isAggregate() ? 1 : 0)) * 31;
        int result5 = (result4 + (isImmediate() ? 1 : 0)) * 31;
        return result5 + (isAdEvent() ? 1 : 0);
    }

    @NotNull
    public String toString() {
        return "EventInfoImpl(services=" + getServices() + ", adjustToken=" + getAdjustToken() + ", gdprEvent=" + isGdprEvent() + ", aggregate=" + isAggregate() + ", immediate=" + isImmediate() + ", adEvent=" + isAdEvent() + ")";
    }
}
