/*
 * Models one server event as Gson reads it from JSON, taking the short keys "e", "p" and "n" into
 * an event name, a parameter map and a network. Any key may be absent, so each field may be null.
 * ServerEventsMapper reads these through the getters and drops entries lacking a name or network,
 * while equals, hashCode and toString cover all three fields.
 */
package app.serverevents.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ServerEventDto {
    @SerializedName("e")
    @Nullable
    private final String eventName;
    @SerializedName("p")
    @Nullable
    private final Map<String, Object> params;
    @SerializedName("n")
    @Nullable
    private final String network;

    public ServerEventDto() {
        this(null, null, null, 7, null);
    }

    public ServerEventDto(@Nullable String str, @Nullable Map<String, ? extends Object> map, @Nullable String str2) {
        this.eventName = str;
        // The wildcard map is stored by reference with a cast and not copied, so later changes to
        // the caller's map show through the getter.
        this.params = (Map<String, Object>) map;
        this.network = str2;
    }

    /**
     * Each mask bit sends one argument to null: bit 1 the name, 2 the params and 4 the network.
     * The no-argument constructor passes 7, so all three end up null.
     */
    public ServerEventDto(String str, Map map, String str2, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : map, (i & 4) != 0 ? null : str2);
    }

    @Nullable
    public final String getEventName() {
        return this.eventName;
    }

    @Nullable
    public final String getNetwork() {
        return this.network;
    }

    @Nullable
    public final Map<String, Object> getParams() {
        return this.params;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (!(obj instanceof ServerEventDto) || !Intrinsics.areEqual(this.eventName, ((ServerEventDto) obj).eventName) || !Intrinsics.areEqual(this.params, ((ServerEventDto) obj).params) || !Intrinsics.areEqual(this.network, ((ServerEventDto) obj).network)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.eventName;
        int i = 0;
        // Combines field hashes with the 31 multiplier and counts a null field as 0; with all
        // fields null this gives (0*31+0)*31+0 = 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        Map<String, Object> map = this.params;
        int hashCode2 = (hashCode + (map != null ? map.hashCode() : 0)) * 31;
        String str2 = this.network;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    @NotNull
    public String toString() {
        // The name is printed under the label eventNameOrToken, not the field name, so anything
        // reading this text must expect that label.
        return "ServerEventDto(eventNameOrToken=" + this.eventName + ", params=" + this.params + ", network=" + this.network + ")";
    }
}
