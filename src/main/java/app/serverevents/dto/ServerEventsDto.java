/*
 * Wraps the list found under the JSON key "events", which may be null when the key is missing.
 * ServerEventsFetcher produces it from a response body, and ServerEventsMapper turns its entries
 * into analytics events.
 */
package app.serverevents.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ServerEventsDto {
    @SerializedName("events")
    @Nullable
    private final List<ServerEventDto> events;

    public ServerEventsDto() {
        this(null, 1, null);
    }

    public ServerEventsDto(@Nullable List<ServerEventDto> list) {
        this.events = list;
    }

    /**
     * Bit 1 of the mask makes the list null; the no-argument constructor passes 1, giving a null
     * list, which the mapper treats as no events.
     */
    public ServerEventsDto(List list, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? null : list);
    }

    @Nullable
    public final List<ServerEventDto> getEvents() {
        return this.events;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (!(obj instanceof ServerEventsDto) || !Intrinsics.areEqual(this.events, ((ServerEventsDto) obj).events)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null list hashes to 0, consistent with equals treating two null lists as equal.
        List<ServerEventDto> list = this.events;
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    @Override
    @NotNull
    public String toString() {
        return "ServerEventsDto(events=" + this.events + ")";
    }
}
