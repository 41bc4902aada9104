/*
 * Builds and sends the session analytics events: app opened, app closed and session start.
 * logAppOpened records the start time, and logAppClosed later uses it to report the session
 * length. The two share sessionStartTime.
 */
package ads.session;

import android.os.SystemClock;

import app.analytics.EventTracker;
import analytics.event.Event;
import h.e.c.providers.EventEnricher;
import h.e.c.timestep.TimeFormatter;
import h.e.c.timestep.TimeStep;
import consent.analytics.ConsentEventReporter;

import org.jetbrains.annotations.NotNull;

public final class SessionEvents {

    public final ConsentEventReporter consentInfo;
    public final EventTracker analytics;
    public final EventEnricher screenNames;

    /**
     * Zero until the first logAppOpened and not cleared on close, so a second close without a new
     * open measures from the same start.
     */
    public long sessionStartTime;

    public SessionEvents(@NotNull ConsentEventReporter consentInfoProvider,
                         @NotNull EventTracker analytics,
                         @NotNull EventEnricher screenNameProvider) {
        consentInfo = consentInfoProvider;
        this.analytics = analytics;
        screenNames = screenNameProvider;
    }

    public final void logAppClosed(@NotNull SessionEndReason reason) {
        long startTime = this.sessionStartTime;
        // With no recorded open, the range shrinks to about zero seconds.
        if (startTime <= 0) startTime = SystemClock.elapsedRealtime();
        long endTime = SystemClock.elapsedRealtime();

        Event.EventBuilder eventBuilder = new Event.EventBuilder("ad_app_closed", null, 2, null);

        screenNames.enrich(eventBuilder);
        eventBuilder.putStringByName("reason", reason.name());
        // The duration is formatted from elapsed-realtime values in one-second steps.
        eventBuilder.putStringByName("time_1s", TimeFormatter.formatRange(startTime, endTime, TimeStep.STEP_1S));
        eventBuilder.toEvent().send(analytics);
    }

    public final void logAppOpened() {
        sessionStartTime = SystemClock.elapsedRealtime();
        new Event.EventBuilder("ad_app_opened", null, 2, null).toEvent().send(analytics);
    }

    public final void logSessionStart(int sessionNumber) {
        Event.EventBuilder eventBuilder = new Event.EventBuilder("ad_start_session", null, 2, null);
        // Only session 1 counts as launch; every other number, including 0, gives altTab.
        String type = sessionNumber == 1 ? "launch" : "altTab";
        eventBuilder.putStringByName("type", type);
        // Consent details are added only to the session-start event.
        consentInfo.enrich(eventBuilder);
        eventBuilder.toEvent().send(analytics);
    }
}
