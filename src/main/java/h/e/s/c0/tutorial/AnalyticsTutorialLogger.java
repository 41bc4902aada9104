/*
 * Sends tutorial analytics events for screen, exit, done and step. logBack, logClose and
 * logTimeSpent are left to subclasses. The firstStart flag becomes the "from" parameter:
 * "firstLaunch" when true and "more" otherwise.
 */
package h.e.s.c0.tutorial;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsParam;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AnalyticsTutorialLogger implements TutorialLogger {
    @Override
    public void logScreen(boolean firstStart) {
        logEvent(AnalyticsEvent.tutorial_screen, firstStart, null);
    }

    @Override
    public void logExit(boolean firstStart) {
        AnalyticsEvent.tutorial_screen.send(it -> it.putValue(AnalyticsParam.from, firstStart ? "firstLaunch" : "more"));
    }

    @Override
    public void logDone(boolean firstStart) {
        logEvent(AnalyticsEvent.tutorial_screen_done, firstStart, null);
    }

    @Override
    public void logStep(int position) {
        // The position is sent as given. PagerState passes a 1-based step number, so the first
        // page is step 1.
        AnalyticsEvent.tutorial_step.send(it -> it.putInt(AnalyticsParam.step, position));
    }

    /**
     * A null from or screen leaves that parameter out of the event. For example, logScreen passes
     * only from.
     */
    public final void logEvent(@NotNull AnalyticsEvent event, @Nullable Boolean from, @Nullable String screen) {
        event.send(it -> {
            if (from != null) {
                it.putValue(AnalyticsParam.from, from ? "firstLaunch" : "more");
            }
            if (screen != null) {
                it.putValue(AnalyticsParam.screen, screen);
            }
            return it;
        });
    }
}
