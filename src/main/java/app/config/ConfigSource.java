package app.config;

import com.google.gson.JsonDeserializer;

import io.reactivex.Observable;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

/**
 * Read side of the config. Both observe methods parse stored JSON with the caller's deserializer;
 * empty strings are skipped and a parse error ends the returned stream.
 */
public interface ConfigSource {

    /**
     * Parse JSON config to a {@code T} using provided {@code jsonDeserializer}
     * and expose as rxJava2 observable.
     */
    @NotNull
    <T> Observable<T> observeConfig(
            @NotNull Type type,
            @NotNull JsonDeserializer<T> jsonDeserializer
    );

    /**
     * Parse JSON lanviTecConfig to a {@code T} using provided {@code jsonDeserializer}
     * and expose as rxJava2 observable.
     */
    @NotNull
    <T> Observable<T> observeLanviTecConfig(
            @NotNull Type type,
            @NotNull JsonDeserializer<T> jsonDeserializer
    );

    /**
     * @return {@code true} if config was updated for current session,
     * {@code false} otherwise.
     */
    boolean isConfigUpdated();
}
