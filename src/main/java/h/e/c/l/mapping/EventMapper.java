package h.e.c.l.mapping;

import event.dispatch.EtsEvent;
import event.storage.EventDbo;

import org.jetbrains.annotations.NotNull;

/**
 * Converts an in-memory event into the form stored in the repository.
 */
public interface EventMapper {

    /**
     * Converts {@link EtsEvent} to {@link EventDbo} for save to repository
     *
     * @param event event to convert
     * @return converted event
     */
    @NotNull
    EventDbo toEntity(@NotNull final EtsEvent event);
}
