/*
 * Adds a difficulty to an analytics event builder as a one-argument function, so that it can be
 * passed to an event's send call.
 */
package app.stats.ui;

import analytics.event.Event.EventBuilder;
import app.analytics2.AnalyticsParam;
import app.level.generator.Difficulty;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/** Function to update analytics builder with given difficulty. */
public final class ComplexityUpdater implements Function1<EventBuilder, EventBuilder> {
    public final Difficulty complexity;

    public ComplexityUpdater(Difficulty complexity) {
        this.complexity = complexity;
    }

    @Override
    @NotNull
    public final EventBuilder invoke(@NotNull EventBuilder builder) {
        // Stores the enum constant's name under the difficulty key, so HARD becomes the string
        // HARD; the cast narrows what put returns back to EventBuilder, and a null complexity
        // would throw here when the function runs.
        return (EventBuilder) builder.put(AnalyticsParam.difficulty, complexity.name());
    }
}
