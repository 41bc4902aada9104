package config.analytics;

import android.os.SystemClock;

import analytics.event.Event;
import app.analytics.EventListener;
import app.analytics.EventTracker;
import h.e.c.providers.EventEnricher;

import org.jetbrains.annotations.NotNull;

/**
 * Reports config and cross-promo config loads. Start times are SystemClock.elapsedRealtime
 * values; the reported time is the milliseconds since then, retries included. Every event gets
 * the enricher's data (the connection type) before it goes to the analytics tracker.
 */
public final class ConfigAnalytics {

    public final EventEnricher enricher;
    public final EventListener analytics;

    public ConfigAnalytics(@NotNull EventEnricher enricher, @NotNull EventListener analytics) {
        this.enricher = enricher;
        this.analytics = analytics;
    }

    public ConfigAnalytics(@NotNull EventEnricher enricher) {
        this(enricher, EventTracker.getInstance());
    }

    public final void reportLoaded(long startTime) {
        Event.EventBuilder builder = new Event.EventBuilder("config_loaded");
        builder.putLongByName("time", SystemClock.elapsedRealtime() - startTime);
        send(builder);
    }

    public final void reportLoadFailed(@NotNull String reason) {
        Event.EventBuilder builder = new Event.EventBuilder("config_load_failed");
        builder.putString("reason", reason);
        send(builder);
    }

    public final void reportLanviTecLoaded(long startTime) {
        Event.EventBuilder builder = new Event.EventBuilder("lanvitec_config_loaded");
        builder.putLongByName("time", SystemClock.elapsedRealtime() - startTime);
        send(builder);
    }

    private void send(Event.EventBuilder builder) {
        enricher.enrich(builder);
        builder.toEvent().send(analytics);
    }
}
