/*
 * Function object that stores its tag under the id analytics parameter of an event builder and
 * returns that builder. It is passed where a builder transformer is expected, as in
 * OnboardingPopup's press event.
 */
package seasons.onboarding.popup;

import analytics.event.Event;
import app.analytics2.AnalyticsParam;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class EventTagInvoker extends Lambda<Event.EventBuilder> implements Function1<Event.EventBuilder, Event.EventBuilder> {
    public final String tag;

    @Override
    @NotNull
    public final Event.EventBuilder invoke(@NotNull Event.EventBuilder it) {
        return (Event.EventBuilder) it.putValue(AnalyticsParam.id, this.tag);
    }

    public EventTagInvoker(String tag) {
        // Arity 1 matches the single builder argument of Function1.
        super(1);
        this.tag = tag;
    }


}
