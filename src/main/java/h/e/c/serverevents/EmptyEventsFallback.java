/*
 * Error handler for the server events request that maps any failure to an empty event list.
 * Loading then completes with zero events sent instead of erroring.
 */
package h.e.c.serverevents;

import analytics.event.Event;

import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class EmptyEventsFallback<T, R> implements Function<Throwable, List<? extends Event>> {

    public static final EmptyEventsFallback INSTANCE = new EmptyEventsFallback<>();

    @NotNull
    @Override
    public final List<Event> apply(@NotNull Throwable it) {
        return Collections.emptyList();
    }
}
