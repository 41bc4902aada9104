/*
 * Turns session lifecycle events into analytics through SessionEvents. Every session the
 * SessionManager emits is flattened into its state stream. State 101 counts and logs a new
 * session, then logs the app as opened; 103 only logs the open. State 102 logs a close, with a
 * reason taken from the current activity.
 */
package ads.session;

import android.app.Activity;

import app.analytics.EventTracker;
import h.e.c.providers.EventEnricher;
import consent.analytics.ConsentEventReporter;
import activity.lifecycle.ActivityLifecycle;
import app.lifecycle.session.SessionManager;

import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;

public final class SessionTracker {

    public final ActivityLifecycle activityTracker;
    public final SessionEvents sessionEvents;

    /**
     * Counts 101 events; the first one gives session number 1, which is logged as launch.
     */
    public int sessionCount;

    public SessionTracker(@NotNull ConsentEventReporter consentInfoProvider,
                          @NotNull SessionManager sessionTracker,
                          @NotNull EventEnricher screenNameProvider,
                          @NotNull ActivityLifecycle activityTracker) {
        this.activityTracker = activityTracker;
        sessionEvents = new SessionEvents(consentInfoProvider, EventTracker.getInstance(), screenNameProvider);

        // flatMap keeps the state streams of earlier sessions subscribed, so their events keep
        // arriving alongside those of the newest session.
        sessionTracker.observeSession()
            .flatMap(new FunctionAdapter(ActivityEventsMapper.INSTANCE))
            .doOnNext(new Consumer<Integer>() {
                @Override
                public final void accept(Integer event) {
                    if (event == null) return;
                    // 101 starts a new session, 103 reopens the app, 102 closes it
                    switch (event) {
                        case 101: {
                            // startNewSession runs first so the session-start event comes before
                            // ad_app_opened.
                            startNewSession();
                            logOpened();
                            break;
                        }
                        case 103: {
                            logOpened();
                            break;
                        }
                        case 102: {
                            reportClosed(currentState());
                            break;
                        }
                    }
                }
            })
            .subscribe();
    }

    public final SessionEndReason currentState() {
        Activity currentActivity = activityTracker.getCurrentActivity();
        // A finishing current activity means BACK; no activity, or one that is not finishing,
        // means BACKGROUND.
        return currentActivity != null
                && currentActivity.isFinishing()
                ? SessionEndReason.BACK
                : SessionEndReason.BACKGROUND;
    }

    public final void reportClosed(SessionEndReason state) {
        sessionEvents.logAppClosed(state);
    }

    public final void logOpened() {
        sessionEvents.logAppOpened();
    }

    public final void startNewSession() {
        // Pre-increment: the count is updated before it is logged.
        int sessionNumber = ++sessionCount;
        sessionEvents.logSessionStart(sessionNumber);
    }
}
