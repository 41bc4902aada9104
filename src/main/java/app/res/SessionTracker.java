/*
 * Turns app lifecycle and session callbacks into analytics events. onAppStarted stamps the shared
 * start time, and onAppStopped uses it to report how long the app was in the foreground before
 * sending the background event. onSessionStart increments the stored session count. On the first
 * session it also schedules 30-second and 2-minute timers in timeoutTasks, which onAppStopped
 * clears while the count is still 1. It then sends the start event, the day-based stats and an
 * event for that count.
 */
package app.res;

import android.content.Context;

import analytics.event.Event.EventBuilder;
import h.e.c.timestep.TimeFormatter;
import h.e.c.timestep.TimeStep;
import ads.manager2.SessionStorage;
import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsParam;
import app.analytics2.SessionStats;
import app.ui.util.UiNavigatorPrefs;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

public class SessionTracker {

    /**
     * Static, so every instance shares it. It stays 0 until onAppStarted runs, which stops
     * onAppStopped from measuring a duration from the epoch.
     */
    public static long lastStartTime; // Used for total_time calculation.

    public final SessionStorage sessionCounter;
    public final CompositeDisposable timeoutTasks;
    public final UiNavigatorPrefs statsTracker;

    public SessionTracker(Context context) {
        sessionCounter = new SessionStorage(context);
        timeoutTasks = new CompositeDisposable();
        statsTracker = new UiNavigatorPrefs(context);
    }

    public void onAppStarted() {
        statsTracker.recordForegroundNow();
        lastStartTime = System.currentTimeMillis();
    }

    public void onAppStopped() {
        statsTracker.recordBackgroundNow();

        if (lastStartTime > 0) {
            long spentTime = System.currentTimeMillis() - lastStartTime;
            // A clock that moved backwards, or a stop in the same millisecond, gives zero or less
            // and skips the event. For example, a start at 1,000 and a stop at 61,000 send 60,000
            // ms, formatted at the one-second step.
            if (spentTime > 0) AnalyticsEvent.total_time.send(
                    it -> (EventBuilder) it.putValue(AnalyticsParam.time_1s,
                            TimeFormatter.format(spentTime, TimeStep.STEP_1S)));
        }
        // Only the first session adds tasks to timeoutTasks, so .clear() is called only in that
        // session too.
        if (sessionCounter.getSessionCount() == 1) {
            // Disposes any timer that has not fired yet. A first session left before 30 s
            // therefore sends neither time_in_app event, and the container stays usable.
            timeoutTasks.clear();
        }
        AnalyticsEvent.app_inBackground.sendWithDefaults();
    }

    public void onReset() {
    }

    public void onSessionStart() {
        int sessionCount = sessionCounter.incrementSessionCount();
        if (sessionCount == 1) {
            SessionStats.refreshSessionStart();
            // Each timer starts counting on subscribe. Its disposable is kept so that onAppStopped
            // can cancel it.
            timeoutTasks.add(io.reactivex.Completable.timer(30000, TimeUnit.MILLISECONDS)
                            .doOnComplete(AnalyticsEvent.time_in_app_30sec::sendWithDefaults)
                            .subscribe());
            timeoutTasks.add(io.reactivex.Completable.timer(120000, TimeUnit.MILLISECONDS)
                            .doOnComplete(AnalyticsEvent.time_in_app_2min::sendWithDefaults)
                            .subscribe());
        }
        AnalyticsEvent.start_session.sendWithDefaults();
        SessionStats.trackSessionEachNDays();
        SessionStats.trackDay1Session();
        SessionStats.trackDate1Session();
        reportSessionStart(sessionCount);
    }

    /**
     * Only counts 1 to 5 have an event. Any other count, such as 6, leaves event null, and nothing
     * is sent.
     */
    public static void reportSessionStart(int sessionCount) {
        AnalyticsEvent event = null;
        switch (sessionCount) {
            case 1:
                event = AnalyticsEvent.start_session_1;
                break;
            case 2:
                event = AnalyticsEvent.start_session_2;
                break;
            case 3:
                event = AnalyticsEvent.start_session_3;
                break;
            case 4:
                event = AnalyticsEvent.start_session_4;
                break;
            case 5:
                event = AnalyticsEvent.start_session_5;
                break;
        }
        if (event != null) {
            event.sendWithDefaults();
        }
    }
}
