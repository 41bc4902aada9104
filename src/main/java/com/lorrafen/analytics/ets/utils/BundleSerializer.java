package com.lorrafen.analytics.ets.utils;

import android.os.Bundle;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

/**
 * Writes a Bundle as a JSON object, one member per key, so event params stored as payload text are
 * valid JSON. Strings, numbers and booleans keep their type, a nested Bundle becomes a nested
 * object, and any other value is written as its text.
 */
public final class BundleSerializer implements JsonSerializer<Bundle> {

    @NotNull
    @Override
    public JsonElement serialize(@NotNull Bundle src, @NotNull Type typeOfSrc, @NotNull JsonSerializationContext context) {
        JsonObject json = new JsonObject();
        for (String key : src.keySet()) {
            json.add(key, toJson(src.get(key), typeOfSrc, context));
        }
        return json;
    }

    private JsonElement toJson(Object value, Type typeOfSrc, JsonSerializationContext context) {
        if (value == null) {
            return JsonNull.INSTANCE;
        } else if (value instanceof Bundle) {
            return serialize((Bundle) value, typeOfSrc, context);
        } else if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        } else if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        } else {
            return new JsonPrimitive(String.valueOf(value));
        }
    }
}
