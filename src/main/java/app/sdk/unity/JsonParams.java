package app.sdk.unity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JSON object string a Unity plugin method receives, read by key. A missing key or a value of
 * the wrong type throws IllegalArgumentException naming the key; check has() first for optional
 * keys.
 */
public final class JsonParams {

    @NotNull
    private final JSONObject json;

    public JsonParams(@NotNull JSONObject json) {
        this.json = json;
    }

    /**
     * Parses the string; null or blank gives empty params, anything that is not a JSON object
     * throws IllegalArgumentException with the given message.
     */
    @NotNull
    public static JsonParams parse(@Nullable String json, @NotNull String errorMessage) {
        if (json == null || json.trim().isEmpty()) {
            return new JsonParams(new JSONObject());
        }
        try {
            return new JsonParams(new JSONObject(json));
        } catch (JSONException e) {
            throw new IllegalArgumentException(errorMessage + ": " + json, e);
        }
    }

    public final boolean has(@NotNull String key) {
        return this.json.has(key) && !this.json.isNull(key);
    }

    public final boolean contains(@NotNull String key) {
        return has(key);
    }

    @NotNull
    public final String getString(@NotNull String key) {
        try {
            return this.json.getString(key);
        } catch (JSONException e) {
            throw missing(key, e);
        }
    }

    public final boolean getBoolean(@NotNull String key) {
        try {
            return this.json.getBoolean(key);
        } catch (JSONException e) {
            throw missing(key, e);
        }
    }

    public final int getInt(@NotNull String key) {
        try {
            return this.json.getInt(key);
        } catch (JSONException e) {
            throw missing(key, e);
        }
    }

    public final long getLong(@NotNull String key) {
        try {
            return this.json.getLong(key);
        } catch (JSONException e) {
            throw missing(key, e);
        }
    }

    public final double getDouble(@NotNull String key) {
        try {
            return this.json.getDouble(key);
        } catch (JSONException e) {
            throw missing(key, e);
        }
    }

    /**
     * A JSON array of strings; other element types are turned into their text form.
     */
    @NotNull
    public final List<String> getStringList(@NotNull String key) {
        try {
            JSONArray array = this.json.getJSONArray(key);
            List<String> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
            return list;
        } catch (JSONException e) {
            throw missing(key, e);
        }
    }

    @NotNull
    public final JsonParams getParams(@NotNull String key) {
        try {
            return new JsonParams(this.json.getJSONObject(key));
        } catch (JSONException e) {
            throw missing(key, e);
        }
    }

    /**
     * Every top-level entry, in the order of the JSON text; nested objects and arrays stay
     * JSONObject and JSONArray.
     */
    @NotNull
    public final Map<String, Object> getParams() {
        Map<String, Object> map = new LinkedHashMap<>();
        Iterator<String> keys = this.json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = this.json.opt(key);
            map.put(key, value == JSONObject.NULL ? null : value);
        }
        return map;
    }

    @NotNull
    public final JSONObject toJson() {
        return this.json;
    }

    @NotNull
    @Override
    public String toString() {
        return this.json.toString();
    }

    private static IllegalArgumentException missing(String key, JSONException cause) {
        return new IllegalArgumentException("Unity params: no usable value for \"" + key + "\"", cause);
    }
}
