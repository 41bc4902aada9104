/*
 * Event enricher that writes the ScreenInfo's previous screen, not the current one, into each
 * event under the key screen, fetching it on each enrich call.
 */
package ads.analytics.events;

import ads.screentime.ScreenInfo;
import analytics.event.Event;
import h.e.c.providers.EventEnricher;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ScreenNameProvider implements EventEnricher {

    public final ScreenInfo screenNameController;

    public ScreenNameProvider(@NotNull ScreenInfo screenNameController) {
        Intrinsics.checkNotNullParameter(screenNameController, "screenNameController");

        this.screenNameController = screenNameController;
    }

    @Override
    public void enrich(@NotNull Event.EventBuilder eventBuilder) {
        Intrinsics.checkNotNullParameter(eventBuilder, "eventBuilder");

        // Shares the key screen with ScreenIdProvider, which writes the current screen.
        eventBuilder.putStringByName("screen", screenNameController.getPreviousScreen());
    }
}
