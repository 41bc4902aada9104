/*
 * Mutable value object for one A/B test: a name, a group and the list of server events. AbTest
 * exposes only the group and the events; the name is extra here but still takes part in equality.
 * The no-argument constructor builds an instance whose three fields are all empty. The setters
 * reject null before assigning.
 */
package app.abtest.model;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AbTestImpl implements AbTest {
    @NotNull
    public String name;
    @NotNull
    public String group;
    @NotNull
    public List<ServerEvent> events;

    /**
     * Each argument is null-checked before any field is set, so a null argument throws and leaves
     * no partly built object.
     */
    public AbTestImpl(@NotNull String name, @NotNull String group, @NotNull List<ServerEvent> events) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(group, "group");
        Intrinsics.checkNotNullParameter(events, "events");
        this.name = name;
        this.group = group;
        this.events = events;
    }

    @NotNull
    public String getGroup() {
        return this.group;
    }

    @NotNull
    public List<ServerEvent> getEvents() {
        return this.events;
    }

    @NotNull
    public String getName() {
        return this.name;
    }

    public void setEvents(@NotNull List<ServerEvent> events) {
        Intrinsics.checkNotNullParameter(events, "<set-?>");
        this.events = events;
    }

    public void setGroup(@NotNull String group) {
        Intrinsics.checkNotNullParameter(group, "<set-?>");
        this.group = group;
    }

    public void setName(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    // Arguments whose bit is set in mask take their default values
    public AbTestImpl(String name, String group, List events, int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 (bits 1 and 4) keeps the given group but uses "" for the name and an
        // empty list for the events.
        this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? "" : group, (mask & 4) != 0 ? CollectionsKt.emptyList() : events);
    }

    @NotNull
    public String toString() {
        return "AbTestImpl(name=" + this.getName() + ", group=" + this.getGroup() + ", events=" + this.getEvents() + ")";
    }

    public AbTestImpl() {
        // Mask 7 sets bits 1, 2 and 4, so the three nulls are replaced by "", "" and an empty
        // list.
        this((String)null, (String)null, (List)null, 7, (DefaultConstructorMarker)null);
    }

    /**
     * Two tests are equal only when the name, the group and the event list are all equal; the list
     * comparison uses ServerEvent.equals element by element.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof AbTestImpl) {
                AbTestImpl other = (AbTestImpl) o;
                if (Intrinsics.areEqual(getName(), other.getName()) && Intrinsics.areEqual(getGroup(), other.getGroup()) && Intrinsics.areEqual(getEvents(), other.getEvents())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the three field hashes with multiplier 31, in the same field order that equals uses;
     * for a default instance this gives ((0*31)+0)*31 + 1 = 1, since an empty list hashes to 1.
     */
    @Override
    public int hashCode() {
        String name = getName();
        int result = (name != null ? name.hashCode() : 0) * 31;
        String group = getGroup();
        result = (result + (group != null ? group.hashCode() : 0)) * 31;
        List<ServerEvent> events = getEvents();
        return result + (events != null ? events.hashCode() : 0);
    }
}
