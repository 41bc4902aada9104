/*
 * Gson deserializer that builds a StabilityConfig from the "stability" object of a config JSON. It
 * passes that object to a Crashlytics sub-deserializer and a hardware-UI sub-deserializer and sets
 * their results on the builder. A non-object input, or a missing "stability" object, yields the
 * builder's defaults.
 */
package com.lorrafen.stability.config;

import com.lorrafen.stability.crashlytics.config.CrashlyticsConfigDeserializer;
import com.lorrafen.stability.hw.config.HwUiConfigDeserializer;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import config.json.JsonExtensionsKt;

import stability.config.StabilityConfig;
import stability.config.StabilityConfigImpl;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

public final class StabilityConfigDeserializer implements JsonDeserializer<StabilityConfig> {
    @NotNull
    public final CrashlyticsConfigDeserializer crashlyticsDeserializer;
    @NotNull
    public final HwUiConfigDeserializer hwUiDeserializer;

    /**
     * Takes the two sub-deserializers so they can be supplied from outside; the no-argument
     * constructor creates fresh ones.
     */
    public StabilityConfigDeserializer(@NotNull CrashlyticsConfigDeserializer crashlyticsConfigDeserializer, @NotNull HwUiConfigDeserializer hwUiConfigDeserializer) {
        crashlyticsDeserializer = crashlyticsConfigDeserializer;
        hwUiDeserializer = hwUiConfigDeserializer;
    }

    public StabilityConfigDeserializer() {
        this(new CrashlyticsConfigDeserializer(), new HwUiConfigDeserializer());
    }


    @NotNull
    @Override
    public StabilityConfig deserialize(@NotNull JsonElement json, @NotNull Type typeOfT, @NotNull JsonDeserializationContext context) {
        StabilityConfigImpl.Builder builder = new StabilityConfigImpl.Builder();
        // Arrays, primitives and JsonNull become null here and fall through to the defaults.
        JsonObject jsonObject = !(json instanceof JsonObject) ? null : (JsonObject) json;
        if (jsonObject != null) {
            JsonObject objectOrNull = JsonExtensionsKt.getObjectOrNull(jsonObject, "stability");
            if (objectOrNull != null) {
                // Both sub-deserializers receive the stability object, not the root: for
                // {"stability":{"crashlytics":{}}}, the Crashlytics one looks up "crashlytics"
                // inside it.
                builder.setCrashlyticsConfig(crashlyticsDeserializer.deserialize(objectOrNull, typeOfT, context));
                builder.setHwUiConfig(hwUiDeserializer.deserialize(objectOrNull, typeOfT, context));
            }
        }
        return builder.build();
    }
}
