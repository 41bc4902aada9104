/*
 * Holds one analytics event as an immutable value: a name, a Bundle of parameters, a timestamp and
 * two flags, immediate and adEvent. EventDispatcher.saveEvent receives it and hands it to the
 * mapper, which turns it into the stored form. Equality and hashing both cover all five fields, so
 * two events differ if any single field differs.
 */
package event.dispatch;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EtsEvent {
    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean isAdEvent() {
        return this.adEvent;
    }

    @NotNull
    public final String name;
    @NotNull
    public final Bundle params;
    public final long timestamp;
    public final boolean immediate;
    public final boolean adEvent;

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final Bundle getParams() {
        return this.params;
    }

    public final boolean isImmediate() {
        return this.immediate;
    }

    /**
     * Both object arguments are checked for null before any field is set, so a null name or params
     * throws here and no half-built event exists.
     */
    public EtsEvent(@NotNull final String name, @NotNull final Bundle params, long timestamp, boolean immediate, boolean adEvent) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(params, "params");
        this.name = name;
        this.params = params;
        this.timestamp = timestamp;
        this.immediate = immediate;
        this.adEvent = adEvent;
    }

    @Override
    @NotNull
    public String toString() {
        return "EtsEvent(name=" + this.name + ", params=" + this.params + ", timestamp=" + this.timestamp + ", isImmediate=" + this.immediate + ", isAdEvent=" + this.adEvent + ")";
    }

    /**
     * Each field is folded in as result * 31 plus the field's hash, and the booleans add 1 or 0,
     * so two events that differ only in adEvent get hashes exactly one apart.
     */
    @Override
    public int hashCode() {
        String name = this.name;
        int result = (name != null ? name.hashCode() : 0) * 31;
        Bundle params = this.params;
        result = ((result + (params != null ? params.hashCode() : 0)) * 31 + Long.hashCode(this.timestamp)) * 31;
        result = (result + (this.immediate ? 1 : 0)) * 31;
        return result + (this.adEvent ? 1 : 0);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof EtsEvent) {
                EtsEvent event = (EtsEvent) other;
                // params are compared through Bundle's own equals, so whether two events match
                // depends on how Bundle defines equality; no key-by-key comparison is done here.
                if (Intrinsics.areEqual(this.name, event.name) && Intrinsics.areEqual(this.params, event.params) && this.timestamp == event.timestamp && this.immediate == event.immediate && this.adEvent == event.adEvent) {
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
