package h.e.c.serverevents;

import analytics.event.Event;

import j.b.g0.k_2;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Maps any Throwable to an empty list, so a failed load yields zero events.
 */
public final class EmptyEventsFallback<T, R> implements k_2<Throwable, List<? extends Event>> {

    public static final EmptyEventsFallback INSTANCE = new EmptyEventsFallback<>();

    @NotNull
    @Override
    public final List<Event> apply(@NotNull Throwable it) {
        return Collections.emptyList();
    }
}
