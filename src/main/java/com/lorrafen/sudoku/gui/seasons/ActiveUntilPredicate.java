/*
 * Rx predicate that keeps a per-second tick stream going only while the held event's end time is
 * still in the future.
 */
package com.lorrafen.sudoku.gui.seasons;

import app.config.external.SeasonalEvent;

import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

// Passes ticks only while the event has not ended
public final class ActiveUntilPredicate<T> implements Predicate<Long> {
    public final SeasonalEvent event;

    public ActiveUntilPredicate(SeasonalEvent seasonalEvent) {
        this.event = seasonalEvent;
    }

    @Override
    public final boolean test(@NotNull Long tick) {
        // The tick value is ignored. At exactly the end millisecond the test already fails, which
        // completes the stream.
        return System.currentTimeMillis() < this.event.getEnd();
    }
}
