/*
 * Kotlin one-argument function that fills an analytics event builder with the event name and the
 * whole minutes left until the stored end time.
 */
package com.lorrafen.sudoku.gui.seasons;

import analytics.event.Event;
import app.analytics2.AnalyticsParam;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class EventStatusBuilderAction extends Lambda<Event.EventBuilder> implements Function1<Event.EventBuilder, Event.EventBuilder> {
    public final String name;
    public final long endTime;

    /**
     * Minutes come from integer division with the clock read when invoke runs, not at
     * construction. For example, 150000 ms left gives 2, and a past end time gives zero or a
     * negative count.
     */
    @Override
    @NotNull
    public final Event.EventBuilder invoke(@NotNull Event.EventBuilder eventBuilder) {
        // Remaining time is reported in minutes
        return (Event.EventBuilder) eventBuilder.putString(AnalyticsParam.name, this.name).putLong(AnalyticsParam.time_end_1m, (this.endTime - System.currentTimeMillis()) / 60000L);
    }

    public EventStatusBuilderAction(String name, long endTime) {
        super(1);
        this.name = name;
        this.endTime = endTime;
    }
}
