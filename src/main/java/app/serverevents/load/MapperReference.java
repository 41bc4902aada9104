/*
 * Wraps a ServerEventsMapper as a Kotlin one-argument function so the repository can hand its map
 * method to an Rx map step through FunctionAdapter. invoke rejects a null DTO, then returns the
 * mapper's event list.
 */
package app.serverevents.load;

import app.serverevents.dto.ServerEventsDto;

import analytics.event.Event;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MapperReference implements Function1<ServerEventsDto, List<? extends Event>> {
    private final Object receiver;
    public MapperReference(ServerEventsMapper mapper) {
        this.receiver = mapper;
    }

    @Override
    @NotNull
    public final List<Event> invoke(@NotNull ServerEventsDto serverEventsDto) {
        Intrinsics.checkNotNullParameter(serverEventsDto, "p1");
        return ((ServerEventsMapper) this.receiver).map(serverEventsDto);
    }
}
