package h.app.ads.safety.screen;

import analytics.event.Event;
import app.analytics.EventListener;
import app.safety.info.SafetyInfo;
import app.sdk.ads.safety.logger.AdLogger;
import h.e.c.providers.EventEnricher;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Sends the ANR and crash reports of the safety monitor with the screen they happened on and,
 * when an ad was showing, that ad's network, type, creative and impression.
 */
public final class ScreenNameTracker implements AdLogger {
    @NotNull
    public final EventEnricher screenNameProvider;
    @NotNull
    public final EventListener analytics;

    public ScreenNameTracker(@NotNull EventEnricher screenNameProvider, @NotNull EventListener analytics) {
        this.screenNameProvider = screenNameProvider;
        this.analytics = analytics;
    }

    /**
     * A main-thread stall while the app is in the foreground.
     */
    @Override
    public void setSafetyInfo(@Nullable SafetyInfo safetyInfo) {
        send("ad_anr", safetyInfo);
    }

    /**
     * The previous session ended while the app was in the foreground.
     */
    @Override
    public void logSafetyInfo(@Nullable SafetyInfo safetyInfo) {
        send("ad_crash", safetyInfo);
    }

    public final void send(@NotNull String name, @Nullable SafetyInfo safetyInfo) {
        Event.EventBuilder builder = new Event.EventBuilder(name);
        screenNameProvider.enrich(builder);
        if (safetyInfo != null) {
            safetyInfo.enrich(builder);
        }
        builder.toEvent().send(analytics);
    }
}
