/*
 * Event enricher that writes the ScreenInfo's current screen into each event under the key screen,
 * fetching the value from ScreenInfo on every enrich call.
 */
package ads.analytics.events;

import ads.screentime.ScreenInfo;
import analytics.event.Event;
import h.e.c.providers.EventEnricher;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ScreenIdProvider implements EventEnricher {

    public final ScreenInfo screenNameController;

    public ScreenIdProvider(@NotNull ScreenInfo screenNameController) {
        Intrinsics.checkNotNullParameter(screenNameController, "screenNameController");

        this.screenNameController = screenNameController;
    }

    @Override
    public void enrich(@NotNull Event.EventBuilder eventBuilder) {
        Intrinsics.checkNotNullParameter(eventBuilder, "eventBuilder");

        // Uses the same key as ScreenNameProvider, which writes the previous screen instead.
        eventBuilder.putStringByName("screen", screenNameController.getCurrentScreen());
    }
}
