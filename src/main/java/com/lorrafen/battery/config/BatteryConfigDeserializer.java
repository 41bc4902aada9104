/*
 * Gson deserializer that builds a BatteryConfig from JSON. It looks for a nested "battery" object
 * and hands that object to the consumption deserializer, whose result becomes the builder's
 * consumption config. Input that is not an object, or has no "battery" object, still yields a
 * built config holding only the builder's defaults.
 */
package com.lorrafen.battery.config;

import com.lorrafen.battery.consumption.config.BatteryConsumptionConfigDeserializer;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import lib.core.battery.config.BatteryConfig;
import lib.core.battery.config.BatteryConfigImpl;
import config.json.JsonExtensionsKt;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Deserializes [BatteryConfig] from json data.
 */
public final class BatteryConfigDeserializer implements JsonDeserializer<BatteryConfig> {

    /**
     * Delegate for the nested "battery" object; the no-argument constructor supplies a new one.
     */
    public final BatteryConsumptionConfigDeserializer consumptionDeserializer;

    public BatteryConfigDeserializer(@NotNull BatteryConsumptionConfigDeserializer batteryConsumptionConfigDeserializer) {
        this.consumptionDeserializer = batteryConsumptionConfigDeserializer;
    }

    public BatteryConfigDeserializer() {
        this(new BatteryConsumptionConfigDeserializer());
    }

    @NotNull
    @Override
    public BatteryConfig deserialize(@NotNull JsonElement json, @NotNull Type typeOfT, @NotNull JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        Intrinsics.checkNotNullParameter(context, "context");
        BatteryConfigImpl.Builder configBuilder = new BatteryConfigImpl.Builder();
        // An array, primitive or JsonNull becomes null here, so the method falls through to
        // build().
        JsonObject jsonObj = (json instanceof JsonObject) ? (JsonObject) json : null;
        if (jsonObj != null) {
            JsonObject batteryObj = JsonExtensionsKt.getObjectOrNull(jsonObj, "battery");
            if (batteryObj != null) {
                // The delegate receives the "battery" object itself and looks for "consumption"
                // inside it, so the expected shape is {"battery":{"consumption":{...}}}; the outer
                // type and context are passed through unchanged.
                configBuilder.setConsumptionConfig(this.consumptionDeserializer.deserialize(batteryObj, typeOfT, context));
            }
        }

        return configBuilder.build();
    }
}
