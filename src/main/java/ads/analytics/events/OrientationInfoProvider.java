/*
 * Event enricher that tags each event with the device's current screen orientation, read from the
 * Android Resources configuration when enrich is called.
 */
package ads.analytics.events;

import android.content.res.Configuration;
import android.content.res.Resources;

import analytics.event.Event;
import h.e.c.providers.EventEnricher;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class OrientationInfoProvider implements EventEnricher {
    public final Resources resources;

    public OrientationInfoProvider(@NotNull Resources resources) {
        Intrinsics.checkNotNullParameter(resources, "resources");

        this.resources = resources;
    }

    @Override
    public void enrich(@NotNull Event.EventBuilder eventBuilder) {

        Intrinsics.checkNotNullParameter(eventBuilder, "eventBuilder");
        // The orientation is looked up for every event and never cached, so events sent after a
        // rotation carry the new value.
        eventBuilder.putStringByName("orientation", getOrientation());
    }

    public final String getOrientation() {
        Configuration configuration = resources.getConfiguration();

        switch (configuration.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                return "port";
            case Configuration.ORIENTATION_LANDSCAPE:
                return "land";
            // Any other orientation value, such as undefined, falls through to undef.
            default:
                break;
        }

        return "undef";
    }
}
