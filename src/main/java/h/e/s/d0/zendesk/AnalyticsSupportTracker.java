package h.e.s.d0.zendesk;

import app.analytics.EventListener;
import analytics.event.Event;
import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsParam;

import org.jetbrains.annotations.NotNull;

/**
 * {@link AnalyticsSupportTracker} is used for analytics events sending.
 */
public final class AnalyticsSupportTracker implements SupportAnalytics {

    @NotNull
    public final EventListener analytics;

    public AnalyticsSupportTracker(@NotNull EventListener analytics) {
        this.analytics = analytics;
    }

    @Override
    public void trackFeedbackOpened() {
        // Event names are AnalyticsEvent constant names, so renaming a constant changes the name
        // that is sent.
        String name = AnalyticsEvent.more_screen_feedback.name();
        new Event.EventBuilder(name.toString(), null, 2, null)
            .toEvent()
            .send(analytics);
    }

    @Override
    public void trackStorageTap(@NotNull String button, boolean askAgain, boolean apply) {
        String name = AnalyticsEvent.more_storage_tap.name();
        Event.EventBuilder event = new Event.EventBuilder(name.toString(), null, 2, null);
        event.putValue(AnalyticsParam.button, button);
        // Booleans are sent as 1 or 0.
        event.putInt(AnalyticsParam.ask_again, askAgain ? 1 : 0);
        // A true apply is sent as "apply", meaning the system request path; false is sent as
        // "settings".
        event.putValue(AnalyticsParam.type, apply ? "apply" : "settings");
        event.toEvent().send(analytics);
    }

    @Override
    public void trackStorageShowApply(int count) {
        String name = AnalyticsEvent.more_storage_show_apply.name();
        Event.EventBuilder event = new Event.EventBuilder(name.toString(), null, 2, null);
        // cnt is the running total of storage dialog displays, starting at 1.
        event.putInt(AnalyticsParam.cnt, count);
        event.toEvent().send(analytics);
    }

    @Override
    public void trackStorageShowSettings(int count) {
        String name = AnalyticsEvent.more_storage_show_settings.name();
        Event.EventBuilder event = new Event.EventBuilder(name.toString(), null, 2, null);
        // cnt is the running total of storage dialog displays, starting at 1.
        event.putInt(AnalyticsParam.cnt, count);
        event.toEvent().send(analytics);
    }
}
