/*
 * Gson deserializer that reads the "crashlytics" object of the given JSON object and sets the
 * analytics-logs flag on a CrashlyticsConfigImpl builder; anything missing leaves the builder's
 * defaults.
 */
package com.lorrafen.stability.crashlytics.config;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import config.json.JsonExtensionsKt;

import stability.crashlytics.config.CrashlyticsConfig;
import stability.crashlytics.config.CrashlyticsConfigImpl;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

public final class CrashlyticsConfigDeserializer implements JsonDeserializer<CrashlyticsConfig> {
    @NotNull
    @Override
    public CrashlyticsConfig deserialize(@NotNull JsonElement json, @NotNull Type typeOfT, @NotNull JsonDeserializationContext context) {
        CrashlyticsConfigImpl.Builder builder = new CrashlyticsConfigImpl.Builder();
        JsonObject jsonObject = !(json instanceof JsonObject) ? null : (JsonObject) json;
        if (jsonObject != null) {
            JsonObject objectOrNull = JsonExtensionsKt.getObjectOrNull(jsonObject, "crashlytics");
            if (objectOrNull != null) {
                Number asIntOrNull = JsonExtensionsKt.getAsIntOrNull(objectOrNull, "analytics_logs_enabled");
                if (asIntOrNull != null) {
                    // Only the value 1 turns logs on: 1 gives true, while 0 or 2 give false. A
                    // missing key leaves the builder's default untouched rather than setting
                    // false.
                    builder.setAnalyticsLogsEnabled(asIntOrNull.intValue() == 1);
                }
            }
        }
        return builder.build();
    }
}
