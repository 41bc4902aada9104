/*
 * Pulls one string from a config at json.extended_params[paramKey]. It returns "" when
 * extended_params is absent, the key is missing, or the value is JSON null. Example: with paramKey
 * "x", {"extended_params":{"x":"5"}} gives "5" and {} gives "".
 */
package com.lorrafen.config.unity;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class ExternalConfigDeserializerV1 implements JsonDeserializer<String> {

    public final String paramKey;

    public ExternalConfigDeserializerV1(final String param) {
        this.paramKey = param;
    }

    @Override
    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (!json
                .getAsJsonObject()
                .has("extended_params")) {
            return "";
        }

        JsonObject marker = json
                .getAsJsonObject()
                .getAsJsonObject("extended_params");
        if (!marker.has(paramKey) || marker.get(paramKey).isJsonNull()) {
            return "";
        }
        // getAsString returns numbers and booleans as text, and throws for objects and arrays.
        return marker
                .get(paramKey)
                .getAsString();
    }
}
