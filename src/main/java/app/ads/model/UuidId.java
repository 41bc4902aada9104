/*
 * Identifier holding a random UUID string generated once in the constructor, so each instance gets
 * its own value; it writes the same impression_id key as ImpressionId.
 */
package app.ads.model;

import analytics.event.Event;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;

public final class UuidId implements Identifiable {
    @NotNull
    public final String uuid;

    public UuidId() {
        final String uuid = UUID.randomUUID().toString();
        this.uuid = uuid;
    }

    @Override
    public void enrich(@NotNull Event.EventBuilder eventBuilder) {
        eventBuilder.put("impression_id", getId());
    }

    @Override
    @NotNull
    public String getId() {
        return uuid;
    }

    @NotNull
    @Override
    public String toString() {
        return "id=" + getId();
    }
}
