package app.analytics2;

import android.content.Context;
import android.os.Bundle;

import app.analytics.EventListener;
import analytics.event.Event;
import app.ui.util2.ContextUtilsKt;

import k.x.d.k_2;

import org.jetbrains.annotations.NotNull;

/**
 * Sends analytics events for the current screen
 */

public final class ScreenLogger implements ScreenTracker {
    public final Context context;
    /**
     * Events from this class go to this listener, not to EventTracker.getInstance() as
     * AnalyticsEvent.send does.
     */
    public final EventListener analytics;

    public ScreenLogger(@NotNull Context context, @NotNull EventListener analytics) {

        k_2.f(context, "context");
        k_2.f(analytics, "analytics");

        this.context = context;
        this.analytics = analytics;
    }

    /**
     * Always reports screen "wrong_solution"; the four arguments travel as params of a
     * g_screen_action event.
     */
    @Override
    public void logEvent(@NotNull String action, @NotNull String contentId, @NotNull String difficulty, @NotNull String mode) {

        k_2.f(action, "action");
        k_2.f(contentId, "contentId");
        k_2.f(difficulty, "difficulty");
        k_2.f(mode, "mode");

        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsParam.action.toString(), action);
        bundle.putString(AnalyticsParam.content_id.toString(), contentId);
        bundle.putString(AnalyticsParam.difficulty.toString(), difficulty);
        bundle.putString(AnalyticsParam.mode.toString(), mode);
        logScreenAction("wrong_solution", bundle);
    }

    /**
     * Sends a g_screen event for "wrong_solution" with this placement and the current orientation;
     * no user property is set here.
     */
    @Override
    public void logUserProperty(@NotNull String placement) {

        k_2.f(placement, "placement");
        logScreen("wrong_solution", placement);
    }

    /**
     * Read at call time, so each event carries the orientation at the moment it is logged.
     */
    public final String getOrientation() {
        return ContextUtilsKt.isInPortrait(this.context) ? "portrait" : "landscape";
    }

    public void logScreenAction(@NotNull String screen, @NotNull Bundle params) {

        k_2.f(screen, "screen");
        k_2.f(params, "params");



        AnalyticsEvent event=AnalyticsEvent.g_screen_action;
        Event.EventBuilder builder = new Event.EventBuilder(event.toString(), null, 2, null);

        // The screen is put before the params are copied in, so the params are added on top of it.
        builder.putString(AnalyticsParam.screen, screen);
        builder.copyFrom(params);

        builder.toEvent().send(this.analytics);
    }

    public void logScreen(@NotNull String screen, @NotNull String placement) {

        k_2.f(screen, "screen");
        k_2.f(placement, "placement");

        AnalyticsEvent event=AnalyticsEvent.g_screen;
        Event.EventBuilder builder = new Event.EventBuilder(event.toString(), null, 2, null);
        builder.putString(AnalyticsParam.screen, screen);
        builder.putString(AnalyticsParam.placement, placement);
        builder.putString(AnalyticsParam.orientation, getOrientation());

        builder.toEvent().send(this.analytics);
    }
}
