/*
 * Pulls the "ads" child out of a config JSON object and maps it to AdsConfigDto with a plain Gson,
 * returning a fixed default instance when the child yields nothing.
 */
package com.lorrafen.ads.config;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import ad.networks.config.AdsConfigDto;

import config.json.JsonExtensionsKt;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Parses "ads" block from config.
 */
public final class AdsConfigDeserializer implements JsonDeserializer<AdsConfigDto> {

    /**
     * No adapters are registered, so AdsConfigDto fields are mapped by Gson's default reflection
     * rather than through this deserializer again.
     */
    public final Gson gson = new Gson();

    @NotNull
    @Override
    public AdsConfigDto deserialize(@NotNull JsonElement json,
                                    @Nullable Type typeOfT,
                                    @Nullable JsonDeserializationContext context) {
        // getAsJsonObject throws if the input is not a JSON object; when the lookup yields null,
        // Gson returns null.
        AdsConfigDto result = gson.fromJson(JsonExtensionsKt.getObjectOrNull(json.getAsJsonObject(), "ads"),
                AdsConfigDto.class);
        if (result == null) {
            // all-defaults instance
            result = new AdsConfigDto(null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    127,
                    null);
        }
        // The result is never null, which keeps the @NotNull contract.
        return result;
    }
}
