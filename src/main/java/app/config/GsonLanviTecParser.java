/*
 * Parses each LanviTec config string into a T via gson.fromJson for observeLanviTecConfig; a
 * thrown exception ends that stream after LanviTecParseErrorLogger logs it.
 */
package app.config;

import com.google.gson.Gson;

import io.reactivex.functions.Function;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

public final class GsonLanviTecParser<T> implements Function<String, T> {
    public final Gson gson;
    public final Type type;

    public GsonLanviTecParser(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public final T apply(@NotNull String config) {
        if (gson == null) {
            throw new IllegalStateException("Required value was null.");
        }
        return gson.fromJson(config, type);
    }
}
