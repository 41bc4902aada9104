package com.lorrafen.analytics.ets.config.ets;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import config.json.JsonExtensionsKt;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

import sdk.analytics.ets.config.EtsConfig;
import sdk.analytics.ets.config.EtsConfigImpl;

/**
 * Reads the ETS settings from the "ets" object inside the "analytics" section of the root config,
 * as in {"analytics":{"ets":{"enabled":1,"event_lifetime_days":20,
 * "batch_time_threshold_seconds":60,"batch_threshold_count":50}}}. Only an enabled value of 1
 * turns ETS on; a missing key keeps the builder default, and the builder corrects values out of
 * range. A root without that object gives the builder defaults, that is, disabled.
 */
public final class EtsConfigDeserializer implements JsonDeserializer<EtsConfig> {

    @NotNull
    @Override
    public EtsConfig deserialize(@NotNull JsonElement json, @NotNull Type typeOfT, @NotNull JsonDeserializationContext context) {
        EtsConfigImpl.EtsConfigBuilder builder = new EtsConfigImpl.EtsConfigBuilder();
        JsonObject root = json.isJsonObject() ? json.getAsJsonObject() : null;
        JsonObject analytics = root != null ? JsonExtensionsKt.getObjectOrNull(root, "analytics") : null;
        JsonObject ets = analytics != null ? JsonExtensionsKt.getObjectOrNull(analytics, "ets") : null;
        if (ets != null) {
            builder.setEnabled(JsonExtensionsKt.getIntOrDefault(ets, "enabled", 0) == 1);
            Integer lifetimeDays = JsonExtensionsKt.getAsIntOrNull(ets, "event_lifetime_days");
            if (lifetimeDays != null) {
                builder.setEventLifetimeDays(lifetimeDays);
            }
            Long timeThreshold = JsonExtensionsKt.getAsLongOrNull(ets, "batch_time_threshold_seconds");
            if (timeThreshold != null) {
                builder.setBatchTimeThresholdSeconds(timeThreshold);
            }
            Integer countThreshold = JsonExtensionsKt.getAsIntOrNull(ets, "batch_threshold_count");
            if (countThreshold != null) {
                builder.setBatchThresholdCount(countThreshold);
            }
        }
        return builder.build();
    }
}
