/*
 * Gson adapter that converts SafetyInfo to and from a flat JSON object with the string keys id,
 * type, creative_id and network. Serializing writes each field from the info's getters, with type
 * and network written as their string values. Deserializing reads the same keys back, uses an
 * empty string for any key that is absent, and maps type and network through their fromValue
 * lookups. Null is handled in both directions: JsonNull or null input gives null, and a null info
 * gives JsonNull.
 */
package com.lorrafen.ads.safety.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import app.ads.AdNetwork;
import app.ads.AdType;
import app.ads.model.ImpressionId;
import app.safety.info.SafetyInfo;
import app.safety.info.SafetyInfoImpl;

import config.json.JsonExtensionsKt;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SafetyInfoAdapterV1 implements JsonSerializer<SafetyInfo>, JsonDeserializer<SafetyInfo> {

    @Override
    @Nullable
    public SafetyInfo deserialize(@Nullable JsonElement json, @Nullable Type typeOfT, @Nullable JsonDeserializationContext context) {
        // Both a Java null and a JSON null literal return null. Any other element is treated as an
        // object, and getAsJsonObject throws IllegalStateException if it is not one.
        if (json != null && !(json instanceof JsonNull)) {
            JsonObject jsonObject = json.getAsJsonObject();
            String asStringOrNull = JsonExtensionsKt.getAsStringOrNull(jsonObject, "id");
            // Every absent or null key falls back to an empty string, so a partial object such as
            // {"id":"a1"} still deserializes. Its other fields are built from empty input.
            ImpressionId impressionId = new ImpressionId(asStringOrNull == null ? "" : asStringOrNull);
            AdType.Companion companion = AdType.Companion;
            String asStringOrNull2 = JsonExtensionsKt.getAsStringOrNull(jsonObject, "type");
            AdType fromValue = companion.fromValue(asStringOrNull2 == null ? "" : asStringOrNull2);
            String asStringOrNull3 = JsonExtensionsKt.getAsStringOrNull(jsonObject, "creative_id");
            String creativeId = asStringOrNull3 == null ? "" : asStringOrNull3;
            AdNetwork.Companion companion2 = AdNetwork.Companion;
            String asStringOrNull4 = JsonExtensionsKt.getAsStringOrNull(jsonObject, "network");
            return new SafetyInfoImpl(impressionId, fromValue, creativeId, companion2.fromValue(asStringOrNull4 != null ? asStringOrNull4 : ""));
        }
        return null;
    }

    @Override
    @NotNull
    public JsonElement serialize(@Nullable SafetyInfo src, @Nullable Type typeOfSrc, @Nullable JsonSerializationContext context) {
        if (src == null) {
            JsonNull jsonNull = JsonNull.INSTANCE;
            return jsonNull;
        }
        JsonObject jsonObject = new JsonObject();
        // These keys mirror the ones deserialize reads, so the output of this method can be fed
        // back into it.
        jsonObject.addProperty("id", src.getId().getId());
        jsonObject.addProperty("type", src.getAdType().getValue());
        jsonObject.addProperty("creative_id", src.getCreativeId());
        jsonObject.addProperty("network", src.getAdNetwork().getValue());
        return jsonObject;
    }
}
