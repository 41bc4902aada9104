/*
 * Wraps a given impression id string. It writes that string to events under impression_id, and it
 * compares and hashes by the string value, so two instances with the same id are equal.
 */
package app.ads.model;

import analytics.event.Event;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImpressionId implements Identifiable {
    @NotNull
    public final String value;

    /**
     * @param value Impression id value.
     */
    public ImpressionId(@NotNull String value) {
        this.value = value;
    }

    @Override
    public void enrich(@NotNull Event.EventBuilder eventBuilder) {
        eventBuilder.put("impression_id", getId());
    }

    @Override
    @NotNull
    public String getId() {
        return value;
    }

    @Override
    @NotNull
    public String toString() {
        return "id=" + getId();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The same instance is equal at once; otherwise only another ImpressionId with an equal id
        // string matches.
        if (this != other) {
            return other instanceof ImpressionId && Objects.equals(getId(), ((ImpressionId) other).getId());
        }
        return true;
    }

    @Override
    public int hashCode() {
        String id = getId();

        return id != null ? id.hashCode() : 0;
    }
}
