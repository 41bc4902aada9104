package h.e.c.adjust;

import android.content.Context;

import activity.tracker.ActivityTracker;
import analytics.event.CustomEvent;
import analytics.event.Event;
import analytics.event.EventInfo;
import analytics.event.RevenueEvent;
import app.analytics.EventSubscriber;
import app.device.AppInfoKt;
import com.lorrafen.sudoku.R;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;

import org.jetbrains.annotations.NotNull;

/**
 * Starts Adjust and sends events to it under their Adjust token; events without a token are
 * skipped. The ETS enrichment, the Adjust id and the push token all read this Adjust instance.
 */
public final class AdjustProvider extends EventSubscriber {

    public AdjustProvider(@NotNull Context context) {
        super("adjust");
        // The sandbox environment keeps debug builds out of the production statistics.
        String environment = AppInfoKt.isDebuggable(context) ? AdjustConfig.ENVIRONMENT_SANDBOX : AdjustConfig.ENVIRONMENT_PRODUCTION;
        Adjust.onCreate(new AdjustConfig(context, context.getString(R.string.adjust_app_token), environment));
        // Adjust counts sessions from resumed (102) and paused (200) activities.
        ActivityTracker.companion.observeActivityEvents()
                .subscribe(event -> {
                    if (event.getFirst() == 102) {
                        Adjust.onResume();
                    } else if (event.getFirst() == 200) {
                        Adjust.onPause();
                    }
                });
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
