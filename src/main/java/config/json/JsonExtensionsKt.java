/*
 * Reads one member of a Gson JsonObject by key as an object, string, int or long, and returns null
 * when the member is absent or of another kind; getIntOrDefault builds on the int reader.
 */
package config.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Null-safe reads of one member of a config json object. A missing member, a json null or a value
 * of the wrong kind gives null (or the default) instead of an exception.
 */
public final class JsonExtensionsKt {

    private JsonExtensionsKt() {
    }

    @Nullable
    public static final JsonObject getObjectOrNull(@NotNull JsonObject $receiver, @NotNull String key) {
        JsonElement element = $receiver.get(key);
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
    }

    @Nullable
    public static final String getAsStringOrNull(@NotNull JsonObject $receiver, @NotNull String key) {
        JsonElement element = $receiver.get(key);
        // Any primitive passes, so a number or boolean comes back as its text: 5 gives "5" and
        // true gives "true".
        return element != null && element.isJsonPrimitive() ? element.getAsString() : null;
    }

    @Nullable
    public static final Integer getAsIntOrNull(@NotNull JsonObject $receiver, @NotNull String key) {
        JsonElement element = $receiver.get(key);
        if (element == null || !element.isJsonPrimitive()) {
            return null;
        }
        // A string primitive is parsed as decimal text, so "12" gives 12, while "abc" or true
        // throws NumberFormatException and gives null.
        try {
            return element.getAsInt();
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Nullable
    public static final Long getAsLongOrNull(@NotNull JsonObject $receiver, @NotNull String key) {
        JsonElement element = $receiver.get(key);
        if (element == null || !element.isJsonPrimitive()) {
            return null;
        }
        try {
            return element.getAsLong();
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static final int getIntOrDefault(@NotNull JsonObject $receiver, @NotNull String key, int defaultValue) {
        Integer value = getAsIntOrNull($receiver, key);
        // Only an absent or unreadable value falls back to the default; a stored 0 returns 0.
        return value != null ? value.intValue() : defaultValue;
    }
}
