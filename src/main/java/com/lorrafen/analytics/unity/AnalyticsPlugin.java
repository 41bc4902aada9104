/*
 * Exposes static entry points that take JSON strings and pass them on to the analytics layer. Init
 * can switch console logging fully on or off, send builds an event from the parsed parameters and
 * sends it through the shared tracker, and set-property stores one key and value on that tracker.
 * Nothing is stored here; every call goes through shared instances.
 */
package com.lorrafen.analytics.unity;

import app.analytics.EventTracker;
import analytics.event.Event.EventBuilder;
import h.e.c.logging.AnalyticsModule;
import app.sdk.unity.JsonParams;

import java.util.logging.Level;

public final class AnalyticsPlugin {

    private AnalyticsPlugin() {
    }

    public static void AnalyticsInit(String paramsJson) {
        final JsonParams params = JsonParams.parse(paramsJson, "couldn't parse init params");

        final String CONSOLE_LOGS = "logs";
        // When the "logs" key is absent the current log level is left as it is; true maps to ALL
        // and false maps to OFF.
        if (params.has(CONSOLE_LOGS)) {
            Level level = Level.OFF;
            if (params.getBoolean(CONSOLE_LOGS)) {
                level = Level.ALL;
            }

            AnalyticsModule.instance.setLogLevel(level);
        }
    }

    public static void AnalyticsSendEvent(final String eventName,
                                          final String paramsJson) {
        // The parse failure message is passed to JsonParams.parse together with the text; the
        // parsed parameters then become the event's parameters under the given name.
        final JsonParams event = JsonParams.parse(paramsJson, "couldn't parse Event params");

        ((EventBuilder) new EventBuilder(eventName)
                .withParams(event.getParams()))
                .toEvent()
                .send(EventTracker.getInstance());
    }

    public static void AnalyticsSetProperty(final String key,
                                            final String value) {
        EventTracker.getInstance().put(key, value);
    }
}
