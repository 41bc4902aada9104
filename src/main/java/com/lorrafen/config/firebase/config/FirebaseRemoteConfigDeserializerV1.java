/*
 * Turns the root remote config JSON into a single on/off ConfigFlag. Each level is read only when
 * the level above it was an object, so a break at any step ends in false.
 */
package com.lorrafen.config.firebase.config;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import config.json.JsonExtensionsKt;
import config.remote.flag.ConfigFlag;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

/**
 * Reads whether the Firebase Remote Config sync is on, from {"firebase":{"remote_config":{"enabled":1}}}.
 * Anything missing or not an object gives a disabled flag.
 */
public final class FirebaseRemoteConfigDeserializerV1 implements JsonDeserializer<ConfigFlag> {

    @NotNull
    @Override
    public ConfigFlag deserialize(@NotNull JsonElement json, @NotNull Type typeOfT, @NotNull JsonDeserializationContext context) {
        JsonObject root = json.isJsonObject() ? json.getAsJsonObject() : null;
        JsonObject firebase = root != null ? JsonExtensionsKt.getObjectOrNull(root, "firebase") : null;
        JsonObject remoteConfig = firebase != null ? JsonExtensionsKt.getObjectOrNull(firebase, "remote_config") : null;
        Integer enabled = remoteConfig != null ? JsonExtensionsKt.getAsIntOrNull(remoteConfig, "enabled") : null;
        // Only exactly 1 enables the flag; for example, an "enabled" of 2 or 0 gives false, the
        // same result as a missing key.
        return new ConfigFlag(enabled != null && enabled == 1);
    }
}
