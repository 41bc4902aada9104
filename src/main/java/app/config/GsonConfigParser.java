/*
 * Turns each stored config string into a T with gson.fromJson, using the deserializer that
 * observeConfig registered for the type. Any exception thrown here ends that stream with an error.
 */
package app.config;

import com.google.gson.Gson;

import io.reactivex.functions.Function;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

public final class GsonConfigParser<T> implements Function<String, T> {
    public final Gson gson;
    public final Type type;

    public GsonConfigParser(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    /**
     * Parse JSON string to given type using provided gson instance.
     */
    @Override
    public final T apply(@NotNull String config) {
        if (gson == null) {
            throw new IllegalStateException("Required value was null.");
        }
        return gson.fromJson(config, type);
    }
}
