package h.e.c.adjust;

import analytics.event.CustomEvent;
import analytics.event.Event;
import analytics.event.EventInfo;
import analytics.event.RevenueEvent;
import app.analytics.EventSubscriber;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import org.jetbrains.annotations.NotNull;

/**
 * Sends events to Adjust under their Adjust token; events without a token are skipped. Adjust
 * queues nothing itself, so this completes at construction like the Firebase provider.
 */
public final class AdjustProvider extends EventSubscriber {

    public AdjustProvider() {
        super("adjust");
        getCompletable().onComplete();
    }

    @Override
    public boolean accepts(@NotNull CustomEvent event) {
        return event.hasAdjustToken();
    }

    @Override
    public void sendEvent(@NotNull Event event, @NotNull EventInfo eventInfo) {
        Adjust.trackEvent(new AdjustEvent(eventInfo.getAdjustToken()));
    }

    @Override
    public void sendConnectionEvent(@NotNull RevenueEvent event, @NotNull EventInfo eventInfo) {
        AdjustEvent adjustEvent = new AdjustEvent(eventInfo.getAdjustToken());
        adjustEvent.setRevenue(event.getRevenue(), event.getCurrency());
        Adjust.trackEvent(adjustEvent);
    }
}
