package com.sdk.ads.controller.analytics.common;

import analytics.event.Event;
import app.analytics.EventListener;
import app.sdk.ads.controller.analytics.events.attempt.ControllerAttemptLog;
import com.app.ads.controller.analytics.attempt.LogAttemptUseCase;
import com.lorrafen.ads.controller.analytics.attempt.data.serializer.ControllerAttemptDataSerializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.jetbrains.annotations.NotNull;

/**
 * Sends the attempt log of a finished load cycle (the PreBid, Mediator and PostBid steps with
 * their providers) as one event, the steps as a JSON array.
 */
public final class AnalyticsWrapper implements LogAttemptUseCase {
    @NotNull
    public final EventListener analytics;
    @NotNull
    public final Gson gson;

    public AnalyticsWrapper(@NotNull EventListener analytics) {
        this.analytics = analytics;
        this.gson = new GsonBuilder()
                .registerTypeAdapter(ControllerAttemptLog.class, new ControllerAttemptDataSerializer())
                .create();
    }

    @Override
    public void logAttempt(@NotNull ControllerAttemptLog attemptLog) {
        Event.EventBuilder event = new Event.EventBuilder("ad_attempt_controller");
        event.put("attempts", gson.toJson(attemptLog, ControllerAttemptLog.class));
        event.toEvent().send(analytics);
    }
}
