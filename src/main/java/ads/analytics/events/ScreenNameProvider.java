package ads.analytics.events;

import ads.screentime.ScreenInfo;
import analytics.event.Event;
import h.e.c.providers.EventEnricher;

import k.x.d.k_2;

import org.jetbrains.annotations.NotNull;

/**
 * Writes the previous screen, not the current one, under the key "screen". ScreenIdProvider writes
 * the current screen under the same key.
 */
public final class ScreenNameProvider implements EventEnricher {

    public final ScreenInfo screenNameController;

    public ScreenNameProvider(@NotNull ScreenInfo screenNameController) {
        k_2.e(screenNameController, "screenNameController");

        this.screenNameController = screenNameController;
    }

    @Override
    public void enrich(@NotNull Event.EventBuilder eventBuilder) {
        k_2.e(eventBuilder, "eventBuilder");

        eventBuilder.putStringByName("screen", screenNameController.getPreviousScreen());
    }
}
