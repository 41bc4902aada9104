package com.lorrafen.sudoku.sdk.config;

import app.events.dto.ExternalConfigDto;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import config.json.JsonExtensionsKt;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

/**
 * Reads the game's own settings, which the config carries in its "extended_params" object, into
 * an ExternalConfigDto. A config without that object gives an empty dto, which maps to the
 * built-in defaults.
 */
public final class ExternalConfigDeserializer implements JsonDeserializer<ExternalConfigDto> {

    private final Gson gson = new Gson();

    @NotNull
    @Override
    public ExternalConfigDto deserialize(@NotNull JsonElement json, @NotNull Type typeOfT, @NotNull JsonDeserializationContext context) {
        JsonObject params = json.isJsonObject() ? JsonExtensionsKt.getObjectOrNull(json.getAsJsonObject(), "extended_params") : null;
        if (params == null) {
            return new ExternalConfigDto();
        }
        return gson.fromJson(params, ExternalConfigDto.class);
    }
}
