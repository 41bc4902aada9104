/*
 * Reads the "consumption" object from the given JSON and sets two builder fields from it: an
 * enabled flag and a tracking interval given in seconds and stored in milliseconds. Each missing
 * key, a missing "consumption" object, or input that is not an object leaves the builder's default
 * for that field.
 */
package com.lorrafen.battery.consumption.config;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import battery.config.BatteryConsumptionConfig;
import battery.config.BatteryConsumptionConfigImpl;
import config.json.JsonExtensionsKt;

import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Deserializes [BatteryConsumptionConfig] from json data.
 */
public final class BatteryConsumptionConfigDeserializer
        implements JsonDeserializer<BatteryConsumptionConfig> {

    @NotNull
    @Override
    public BatteryConsumptionConfig deserialize(@NotNull JsonElement json,
                                                @NotNull Type typeOfT,
                                                @NotNull JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        Intrinsics.checkNotNullParameter(context, "context");
        BatteryConsumptionConfigImpl.Builder configBuilder =
                new BatteryConsumptionConfigImpl.Builder();
        // Anything other than a JsonObject skips straight to build(), returning defaults.
        if (json instanceof JsonObject) {
            JsonObject jsonObj = (JsonObject) json;
            JsonObject consumption = JsonExtensionsKt.getObjectOrNull(jsonObj, "consumption");
            if (consumption != null) {
                // "enabled" is an integer flag: only 1 enables; 0, 2 or -1 all set it to false.
                Number value = JsonExtensionsKt.getAsIntOrNull(consumption, "enabled");
                if (value != null) {
                    configBuilder.setEnabled(value.intValue() == 1);
                }

                // The same Number variable is reused for the long "interval" value.
                value = JsonExtensionsKt.getAsLongOrNull(consumption, "interval");
                if (value != null) {
                    // Seconds are converted to milliseconds, e.g. "interval": 30 gives 30000;
                    // TimeUnit saturates at Long.MAX_VALUE instead of overflowing for very large
                    // values.
                    configBuilder.setTrackingIntervalMillis(TimeUnit.SECONDS
                            .toMillis(value.longValue()));
                }
            }
        }
        return configBuilder.build();
    }
}
