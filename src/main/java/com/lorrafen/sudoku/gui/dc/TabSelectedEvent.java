/*
 * Analytics builder step that puts the stored tab name under the "from" parameter; DcActivity
 * creates one with the name of the tab being left.
 */
package com.lorrafen.sudoku.gui.dc;

import app.analytics2.AnalyticsParam;

import analytics.event.Event;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class TabSelectedEvent extends Lambda<Event.EventBuilder> implements Function1<Event.EventBuilder, Event.EventBuilder> {
    /**
     * Set once in the constructor; DcActivity passes "main", "daily" or "stats".
     */
    public final String $tab;

    public TabSelectedEvent(String str) {
        super(1);
        $tab = str;
    }

    @Override
    @NotNull
    public final Event.EventBuilder invoke(@NotNull Event.EventBuilder eventBuilder) {
        Intrinsics.checkParameterIsNotNull(eventBuilder, "it");
        // The result of putValue is cast back to EventBuilder so the event sender gets the builder
        // type it expects.
        return (Event.EventBuilder) eventBuilder.putValue(AnalyticsParam.from, $tab);
    }
}
