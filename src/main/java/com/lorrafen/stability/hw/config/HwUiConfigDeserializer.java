package com.lorrafen.stability.hw.config;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import config.json.JsonExtensionsKt;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

import stability.hwui.config.HwUiConfig;
import stability.hwui.config.HwUiConfigImpl;

/**
 * Reads hwui.acceleration_enabled from the object it is given (the "stability" node). Anything
 * missing keeps the builder default, acceleration on.
 */
public final class HwUiConfigDeserializer implements JsonDeserializer<HwUiConfig> {
    @NotNull
    @Override
    public HwUiConfig deserialize(@NotNull JsonElement json, @NotNull Type typeOfT, @NotNull JsonDeserializationContext context) {
        HwUiConfigImpl.Builder builder = new HwUiConfigImpl.Builder();
        JsonObject jsonObject = !(json instanceof JsonObject) ? null : (JsonObject) json;
        if (jsonObject != null) {
            JsonObject objectOrNull = JsonExtensionsKt.getObjectOrNull(jsonObject, "hwui");
            if (objectOrNull != null) {
                Integer asIntOrNull = JsonExtensionsKt.getAsIntOrNull(objectOrNull, "acceleration_enabled");
                if (asIntOrNull != null) {
                    // As for the other stability flags, only the integer 1 turns it on.
                    builder.setAccelerationEnabled(asIntOrNull.intValue() == 1);
                }
            }
        }
        return builder.build();
    }
}
