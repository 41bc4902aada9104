/*
 * Parses one event object: "n" is required and becomes the name, "s" optionally becomes the
 * service, and "p" is optionally flattened into a string-to-string map of parameters.
 */
package com.lorrafen.abtest.config;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import app.abtest.model.ServerEvent;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Default implementation of {@link JsonDeserializer} for {@link ServerEvent}.
 */
public final class ServerEventDeserializerV1 implements JsonDeserializer<ServerEvent> {

    @Override
    @NotNull
    public ServerEvent deserialize(@NotNull JsonElement json, @NotNull Type typeOfT,
            @NotNull JsonDeserializationContext context) {
        // Non-object input throws IllegalStateException from getAsJsonObject.
        return parseEvent(json.getAsJsonObject());
    }

    public final ServerEvent parseEvent(JsonObject jsonObject) {
        ServerEvent serverEvent = new ServerEvent();

        if (jsonObject.has("n")) {
            serverEvent.setName(jsonObject.get("n").getAsString());
        } else {
            // For example, {"s":"x"} fails with the message "Server event must contain 'n' field".
            throw new JsonParseException(String.format(MISSED_FIELD, "n"));
        }

        if (jsonObject.has("s")) {
            serverEvent.setService(jsonObject.get("s").getAsString());
        }

        if (jsonObject.has("p")) {
            JsonObject jsonParams = jsonObject.getAsJsonObject("p");
            // LinkedHashMap keeps the parameter order of the JSON object.
            Map<String, String> params = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : jsonParams.entrySet()) {
                // getAsString turns primitives into text, so {"a":1} gives a="1", while a nested
                // object value throws instead.
                params.put(entry.getKey(), entry.getValue().getAsString());
            }
            serverEvent.setParams(params);
        }

        return serverEvent;
    }

    private static final String MISSED_FIELD = "Server event must contain '%s' field";
}
