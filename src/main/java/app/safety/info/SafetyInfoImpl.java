/*
 * Value object behind SafetyInfo that stores the four ad attributes, compares and hashes by all of
 * them, and writes them into an analytics event builder. SharedPrefsSafetyStorage registers a Gson
 * adapter for this class when it persists crash data.
 */
package app.safety.info;

import app.ads.AdNetwork;
import app.ads.AdType;
import app.ads.model.Identifiable;
import analytics.event.Event.EventBuilder;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SafetyInfoImpl implements SafetyInfo {
    @NotNull
    public final AdNetwork adNetwork;
    @NotNull
    public final AdType adType;
    @NotNull
    public final String creativeId;
    @NotNull
    public final Identifiable safetyId;

    public SafetyInfoImpl(@NotNull Identifiable id, @NotNull AdType adType, @NotNull String creativeId, @NotNull AdNetwork adNetwork) {
        this.safetyId = id;
        this.adType = adType;
        this.creativeId = creativeId;
        this.adNetwork = adNetwork;
    }

    @NotNull
    public AdNetwork getAdNetwork() {
        return this.adNetwork;
    }

    @NotNull
    public AdType getAdType() {
        return this.adType;
    }

    @NotNull
    public String getCreativeId() {
        return this.creativeId;
    }

    @NotNull
    public Identifiable getId() {
        return this.safetyId;
    }

    /**
     * Equality covers id, type, creative id and network, so two infos for the same ad with
     * different creative ids are unequal.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SafetyInfoImpl)) {
            return false;
        } else {
            SafetyInfoImpl that = (SafetyInfoImpl)other;
            return Intrinsics.areEqual(this.getId(), that.getId()) && Intrinsics.areEqual(this.getAdType(), that.getAdType()) && Intrinsics.areEqual(this.getCreativeId(), that.getCreativeId()) && Intrinsics.areEqual(this.getAdNetwork(), that.getAdNetwork());
        }
    }

    /**
     * Combines the fields with the multiplier 31 in the same order equals uses, so equal objects
     * hash equally, and a null field adds 0. For example, with field hashes id=1, type=2,
     * creative=3 and network=4: 31*1+2=33, then 31*33+3=1026, then 31*1026+4=31810.
     */
    public int hashCode() {
        int idHash = this.getId() != null ? this.getId().hashCode() : 0;
        int result = 31 * (31 * (31 * idHash + (this.getAdType() != null ? this.getAdType().hashCode() : 0)) + (this.getCreativeId() != null ? this.getCreativeId().hashCode() : 0)) + (this.getAdNetwork() != null ? this.getAdNetwork().hashCode() : 0);
        return result;
    }

    @NotNull
    public String toString() {
        return "SafetyInfoImpl(id=" + this.getId() + ", adType=" + this.getAdType() + ", creativeId=" + this.getCreativeId() + ", adNetwork=" + this.getAdNetwork() + ")";
    }

    /**
     * The id writes its own fields first, then type, networkName and creativeId are added, so the
     * event carries whatever the id writes plus these three entries.
     */
    public void enrich(@NotNull EventBuilder eventBuilder) {
        this.getId().enrich(eventBuilder);
        eventBuilder.put("type", this.getAdType());
        eventBuilder.put("networkName", this.getAdNetwork());
        eventBuilder.put("creativeId", this.getCreativeId());
    }

}
