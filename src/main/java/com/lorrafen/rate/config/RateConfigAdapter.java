package com.lorrafen.rate.config;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import app.rate.config.RemoteRateConfig;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

/**
 * Json adapter for converting {@link JsonElement} to {@link RemoteRateConfig}.
 * It reads the `rate` node; if it is missing, it looks for `rate` inside the `ads1` node.
 * Without either, a default config is returned.
 */
public final class RateConfigAdapter implements JsonDeserializer<RemoteRateConfig> {
    @NotNull
    @Override
    public RemoteRateConfig deserialize(@NotNull JsonElement json, @NotNull Type typeOfT, @NotNull JsonDeserializationContext context) throws JsonParseException {
        // getAsJsonObject throws IllegalStateException if the root is not a JSON object.
        JsonObject jsonObject = json.getAsJsonObject();

        // A top-level "rate" node wins. "ads1.rate" is consulted only when it is absent.
        if (jsonObject.has("rate")) {
            return parseRate(jsonObject);
        } else if (jsonObject.has("ads1")) {
            // If "ads1" exists but is not an object, this cast throws ClassCastException.
            JsonObject adsJsonObject = jsonObject.getAsJsonObject("ads1");
            if (adsJsonObject.has("rate")) {
                return parseRate(adsJsonObject);
            }
        }

        return new RemoteRateConfig();
    }

    public final RemoteRateConfig parseRate(JsonObject jsonObject) {
        // A fresh Gson is used here, so adapters registered on the caller's Gson do not apply to
        // the nested object.
        return (new Gson()).fromJson(jsonObject.getAsJsonObject("rate"), RemoteRateConfig.class);
    }
}
