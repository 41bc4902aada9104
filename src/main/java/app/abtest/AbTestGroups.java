/*
 * Converts A/B test group assignments between a flat JSON object and an insertion-ordered string
 * map. parseGroups logs malformed text and returns an empty map, and groupsToJson writes a map
 * back through a shared Gson instance, so the two round-trip flat string maps.
 */
package app.abtest;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.abtest.module.AbTestModule;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AbTestGroups {
    public final Gson gson = new Gson();

    @NotNull
    public final Map<String, String> parseGroups(@NotNull String jsonString) {
        Intrinsics.checkNotNullParameter(jsonString, "jsonString");
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        try {
            // Parsing finishes before any entry is added, so a syntax error returns an empty map,
            // never a partly filled one.
            JsonElement element = JsonParser.parseString(jsonString);
            Intrinsics.checkNotNullExpressionValue(element, "JsonParser.parseString(jsonString)");
            Set<Map.Entry<String, JsonElement>> entries = element.getAsJsonObject().entrySet();
            Intrinsics.checkNotNullExpressionValue(entries, "jsonObject.entrySet()");
            for (Map.Entry<String, JsonElement> entry : entries) {
                String key = entry.getKey();
                JsonElement value = entry.getValue();
                Intrinsics.checkNotNullExpressionValue(key, "key");
                Intrinsics.checkNotNullExpressionValue(value, "value");
                // Primitive values become text, so {"exp":"B","n":2} gives exp=B and n=2; an
                // object or null value makes getAsString throw.
                String asString = value.getAsString();
                Intrinsics.checkNotNullExpressionValue(asString, "value.asString");
                map.put(key, asString);
            }
        } catch (JsonSyntaxException e) {
            // Only syntax errors end up here; a well-formed root that is not an object throws from
            // getAsJsonObject out to the caller.
            AbTestModule.INSTANCE.logError("Can not parse A/B test groups", e);
        }
        return map;
    }

    @NotNull
    public final String groupsToJson(@NotNull Map<String, String> map) {
        Intrinsics.checkNotNullParameter(map, "map");
        String json = this.gson.toJson(map);
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(map)");
        return json;
    }
}
