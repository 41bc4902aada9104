/*
 * Gson deserializer that builds an AnalyticsConfig from a root object with an optional analytics
 * section. If that section is present, its server_side_events, event_aggregation and segment parts
 * are each parsed by a separate helper. The first two fall back to defaults when their part is
 * missing, while segment passes through as a possibly null string. Without the analytics section,
 * the whole default config is returned.
 */
package com.lorrafen.analytics.config;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import app.aggregator.config.AggregatorConfig;
import app.analytics.config2.AnalyticsConfig;
import h.e.c.properties.PropertiesConfig;
import app.serverevents.config.ServerEventsConfig;

import config.json.JsonExtensionsKt;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsConfigDeserializer implements JsonDeserializer<AnalyticsConfig> {

    @Override
    @NotNull
    public AnalyticsConfig deserialize(@NotNull JsonElement json, @NotNull Type typeOfT, @NotNull JsonDeserializationContext context) throws JsonParseException {
        // A root that is not an object makes getAsJsonObject throw IllegalStateException.
        JsonObject jsonObject = json.getAsJsonObject();
        return parseAnalyticsConfig(jsonObject);
    }

    public final AggregatorConfig parseAggregatorConfig(JsonObject jsonObject) {
        int flushInterval;
        if (jsonObject.has("event_aggregation")) {
            JsonObject jsonObject2 = jsonObject.getAsJsonObject("event_aggregation");
            if (jsonObject2.has("flush_interval")) {
                JsonElement jsonElement = jsonObject2.get("flush_interval");
                // The interval is clamped to at least 10, so 3 becomes 10 while 60 stays 60. A
                // non-numeric value makes getAsInt throw.
                flushInterval = Math.max(jsonElement.getAsInt(), 10);
                return new AggregatorConfig(flushInterval);
            }
        }
        // Reached when either the event_aggregation section or its flush_interval key is missing.
        return AggregatorConfig.Companion.createDefault();
    }

    public final AnalyticsConfig parseAnalyticsConfig(JsonObject jsonObject) {
        if (jsonObject.has("analytics")) {
            JsonObject jsonObject2 = jsonObject.getAsJsonObject("analytics");
            ServerEventsConfig serverSideEventsConfig = parseServerSideEventsConfig(jsonObject2);
            AggregatorConfig aggregatorConfig = parseAggregatorConfig(jsonObject2);
            PropertiesConfig segmentConfig = parseSegmentConfig(jsonObject2);
            return new AnalyticsConfig(serverSideEventsConfig, aggregatorConfig, segmentConfig);
        }
        return AnalyticsConfig.Companion.getDefault();
    }

    public final PropertiesConfig parseSegmentConfig(JsonObject jsonObject) {
        // A missing or null segment key passes null to PropertiesConfig.
        return new PropertiesConfig(JsonExtensionsKt.getAsStringOrNull(jsonObject, "segment"));
    }

    public final ServerEventsConfig parseServerSideEventsConfig(JsonObject jsonObject) {
        if (jsonObject.has("server_side_events")) {
            JsonObject jsonObject2 = jsonObject.getAsJsonObject("server_side_events");
            // Only an enabled value of exactly 1 turns server-side events on. A value of 0, any
            // other number, or a key that falls back to the default 0 leaves them off.
            return new ServerEventsConfig(JsonExtensionsKt.getIntOrDefault(jsonObject2, "enabled", 0) == 1);
        }
        // When there is no server_side_events section, the createDisabled config is returned.
        return ServerEventsConfig.companion.createDisabled();
    }
}
