/*
 * Builds screen events and delivers them to the EventListener injected at construction. logEvent
 * packs its four strings into a Bundle and forwards them through logScreenAction as a
 * g_screen_action event. logUserProperty goes through logScreen, which sends a g_screen event with
 * the placement and the current orientation. Both interface methods report the fixed screen name
 * "wrong_solution".
 */
package app.analytics2;

import android.content.Context;
import android.os.Bundle;

import app.analytics.EventListener;
import analytics.event.Event;
import app.ui.util2.ContextUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Sends analytics events for the current screen
 */

public final class ScreenLogger implements ScreenTracker {
    /**
     * Read only by getOrientation, once on each logScreen call.
     */
    public final Context context;
    public final EventListener analytics;

    public ScreenLogger(@NotNull Context context, @NotNull EventListener analytics) {

        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(analytics, "analytics");

        this.context = context;
        this.analytics = analytics;
    }

    @Override
    public void logEvent(@NotNull String action, @NotNull String contentId, @NotNull String difficulty, @NotNull String mode) {

        Intrinsics.checkParameterIsNotNull(action, "action");
        Intrinsics.checkParameterIsNotNull(contentId, "contentId");
        Intrinsics.checkParameterIsNotNull(difficulty, "difficulty");
        Intrinsics.checkParameterIsNotNull(mode, "mode");

        Bundle bundle = new Bundle();
        // Bundle keys are the string forms of the AnalyticsParam constants.
        bundle.putString(AnalyticsParam.action.toString(), action);
        bundle.putString(AnalyticsParam.content_id.toString(), contentId);
        bundle.putString(AnalyticsParam.difficulty.toString(), difficulty);
        bundle.putString(AnalyticsParam.mode.toString(), mode);
        logScreenAction("wrong_solution", bundle);
    }

    @Override
    public void logUserProperty(@NotNull String placement) {

        Intrinsics.checkParameterIsNotNull(placement, "placement");
        logScreen("wrong_solution", placement);
    }

    /**
     * Any result other than portrait is labelled "landscape".
     */
    public final String getOrientation() {
        return ContextUtilsKt.isInPortrait(this.context) ? "portrait" : "landscape";
    }

    public void logScreenAction(@NotNull String screen, @NotNull Bundle params) {

        Intrinsics.checkParameterIsNotNull(screen, "screen");
        Intrinsics.checkParameterIsNotNull(params, "params");



        AnalyticsEvent event=AnalyticsEvent.g_screen_action;
        // AnalyticsEvent does not override toString, so this yields the same name that
        // AnalyticsEvent.send would use.
        Event.EventBuilder builder = new Event.EventBuilder(event.toString(), null, 2, null);

        builder.putString(AnalyticsParam.screen, screen);
        // The screen parameter is set on the builder before the bundle entries are copied in.
        builder.copyFrom(params);

        // Goes to the injected listener rather than EventTracker.getInstance(), so the constructor
        // argument decides where screen events go.
        builder.toEvent().send(this.analytics);
    }

    public void logScreen(@NotNull String screen, @NotNull String placement) {

        Intrinsics.checkParameterIsNotNull(screen, "screen");
        Intrinsics.checkParameterIsNotNull(placement, "placement");

        AnalyticsEvent event=AnalyticsEvent.g_screen;
        Event.EventBuilder builder = new Event.EventBuilder(event.toString(), null, 2, null);
        builder.putString(AnalyticsParam.screen, screen);
        builder.putString(AnalyticsParam.placement, placement);
        // Orientation is read at send time, so each event reflects the rotation in effect when it
        // was sent.
        builder.putString(AnalyticsParam.orientation, getOrientation());

        builder.toEvent().send(this.analytics);
    }
}
