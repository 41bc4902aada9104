/*
 * Turns a parsed ServerEventsDto into analytics events. map walks the event list, converting each
 * entry with mapEvent and keeping only non-null results, so one bad entry cannot fail the batch.
 * mapEvent builds a CustomEvent from the name, copies in the parameters and sets the network as
 * its service. Any exception along the way yields null, and a null list yields an empty list.
 */
package app.serverevents.load;

import app.serverevents.dto.ServerEventDto;
import app.serverevents.dto.ServerEventsDto;

import analytics.event.CustomEvent;
import analytics.event.Event;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ServerEventsMapper {
    @NotNull
    public final List<Event> map(@NotNull ServerEventsDto serverEventsDto) {
        Intrinsics.checkNotNullParameter(serverEventsDto, "dto");
        List<ServerEventDto> events = serverEventsDto.getEvents();
        List<Event> list;
        if (events != null) {
            // Results keep the server's order; for example, three entries where the second lacks a
            // network give a two-event list of the first and third.
            list = new ArrayList<>();
            for (ServerEventDto eventDto : events) {
                Event mapEvent = mapEvent(eventDto);
                if (mapEvent != null) {
                    list.add(mapEvent);
                }
            }
        } else {
            list = CollectionsKt.emptyList();
        }
        return list;
    }

    // Events without a name or a network are dropped
    public final Event mapEvent(ServerEventDto serverEventDto) {
        Object obj;
        try {
            kotlin.Result.Companion resultCompanion = kotlin.Result.Companion;
            CustomEvent.Companion companion = CustomEvent.COMPANION;
            String eventName = serverEventDto.getEventName();
            // This throw is caught by the surrounding catch and recorded as a failure, so it never
            // leaves the method.
            if (eventName == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            CustomEvent.CustomEventBuilder builder = new CustomEvent.CustomEventBuilder(eventName.toString(), null, null, null, false, false, false, false, 254, null);
            Map<String, Object> p = serverEventDto.getParams();
            if (p == null) {
                // Missing params count as an empty map, so putAll still runs and the event carries
                // no extra parameters.
                p = MapsKt.emptyMap();
            }
            builder.putAll(p);
            String network = serverEventDto.getNetwork();
            if (network == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            builder.service(network);
            obj = builder.toEvent();
        } catch (Throwable th) {
            kotlin.Result.Companion resultCompanion = kotlin.Result.Companion;
            obj = ResultKt.createFailure(th);
        }
        // Any failure from the try, including from the builder or toEvent, becomes null here,
        // which map then skips.
        if (obj instanceof kotlin.Result.Failure) {
            obj = null;
        }
        return (Event) obj;
    }
}
