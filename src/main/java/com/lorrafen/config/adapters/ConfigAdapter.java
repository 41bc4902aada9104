/*
 * Gson deserializer that builds a configClass object from a sub-object of the incoming JSON,
 * reached by walking keyPath. Both public fields must be set before Gson calls deserialize. A
 * no-arg instance is first created through reflection as a check; the value returned is a separate
 * object parsed by a new Gson.
 */
package com.lorrafen.config.adapters;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import config.module.ConfigModule;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ConfigAdapter<T> implements JsonDeserializer<T> {

    public List<String> keyPath;
    public Class<T> configClass;

    /**
     * Returns null and logs instead of throwing when the class has no usable no-arg constructor.
     * setAccessible lets a private constructor be used.
     */
    public final T createInstance(Class<T> configClass) {
        T result = null;
        try {
            Constructor<T> constructor = configClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            result = constructor.newInstance();
        } catch (Exception e) {
            ConfigModule.instance.error("Error on create ConfigAdapter. Have you declared default constructor?", e);
        }
        return result;
    }

    @Nullable
    @Override
    public T deserialize(@NotNull JsonElement json, @NotNull Type typeOfT, @NotNull JsonDeserializationContext context) throws JsonParseException {
        T temp = createInstance(configClass);
        if (temp == null) throw new IllegalArgumentException("Wrong config class type provided");

        JsonObject jsonObject = json.getAsJsonObject();
        // A key that is absent at the current level is skipped, not treated as an error. Example:
        // keyPath [a,b] with {"a":{"c":1}} enters a, finds no b, and parses {"c":1}. A present key
        // holding a non-object makes getAsJsonObject throw.
        for (String key : keyPath) {
            if (jsonObject.has(key)) {
                jsonObject = jsonObject.getAsJsonObject(key);
            }
        }
        // A fresh Gson has no adapters registered, so parsing configClass here does not call back
        // into this deserializer.
        return new Gson().fromJson(jsonObject, configClass);
    }


}
