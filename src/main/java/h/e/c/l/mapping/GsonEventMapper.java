/*
 * Turns an EtsEvent into an EventDbo row by copying time, name and both flags, and serializes the
 * params to JSON as a Bundle with the given Gson.
 */
package h.e.c.l.mapping;

import android.os.Bundle;

import com.google.gson.Gson;

import event.dispatch.EtsEvent;
import event.storage.EventDbo;

import org.jetbrains.annotations.NotNull;

/**
 * Mapper implementation based on Gson. Used to convert {@link EtsEvent} to {@link EventDbo}
 */
public final class GsonEventMapper implements EventMapper {

    @NotNull
    public final Gson gson;


    public GsonEventMapper(@NotNull final Gson gson) {
        this.gson = gson;
    }

    @NotNull
    @Override
    public EventDbo toEntity(@NotNull final EtsEvent event) {
        // Id 0 is bound through nullif(?, 0) in RoomEventDao's insert, so the row goes in with a
        // NULL id.
        return new EventDbo(
                0L,
                event.getTimestamp(),
                event.getName(),
                gson.toJson(event.getParams(), Bundle.class),
                event.isImmediate(),
                event.isAdEvent()
        );
    }
}
