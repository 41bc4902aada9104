package app.sdk.unity;

import com.unity3d.player.UnityPlayer;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A message from a plugin (ads, billing, config, rate, lifecycle, A/B tests, consent) to the Unity
 * host: a name such as "EASdkInitialized" and a JSON object of parameters. send(gameObject) calls
 * the Unity method of that name on the given game object with the parameters as its string
 * argument.
 */
public class AnalyticsEvent {

    @NotNull
    private final String name;

    @NotNull
    private final JSONObject params = new JSONObject();

    public AnalyticsEvent(@NotNull String name) {
        this.name = name;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    /**
     * Adds or replaces one parameter. Strings, numbers, booleans, JSONObject and JSONArray values
     * go in as they are; null removes the key.
     */
    @NotNull
    public final AnalyticsEvent put(@NotNull String key, @Nullable Object value) {
        putParam(key, value);
        return this;
    }

    /**
     * Adds every entry of the map, replacing parameters with the same key.
     */
    @NotNull
    public final AnalyticsEvent setParams(@Nullable Map<String, ?> params) {
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                putParam(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    protected final void putParam(@NotNull String key, @Nullable Object value) {
        try {
            this.params.put(key, value == null ? null : JSONObject.wrap(value));
        } catch (JSONException e) {
            // Only a non-finite number gets here; it is sent as its text form.
            try {
                this.params.put(key, String.valueOf(value));
            } catch (JSONException ignored) {
                // A string value with a non-null key is always accepted.
            }
        }
    }

    /**
     * Parses a JSON object string (such as a Play purchase's original JSON); a string that does
     * not parse is kept as a plain string.
     */
    @NotNull
    protected static Object toJsonObject(@Nullable String json) {
        if (json == null) {
            return JSONObject.NULL;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return json;
        }
    }

    @NotNull
    public final String paramsJson() {
        return this.params.toString();
    }

    public final void send(@NotNull String gameObject) {
        UnityPlayer.UnitySendMessage(gameObject, this.name, paramsJson());
    }

    @NotNull
    @Override
    public String toString() {
        return this.name + paramsJson();
    }
}
