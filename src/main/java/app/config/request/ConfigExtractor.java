/*
 * Maps a ConfigResponse to its config body string, dropping the version headers; requestConfig
 * applies it after consent ids are stored.
 */
package app.config.request;

import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

public final class ConfigExtractor implements Function<ConfigResponse, String> {

    public static final ConfigExtractor INSTANCE = new ConfigExtractor();

    @Override
    public final String apply(@NotNull ConfigResponse it) {
        return it.getConfig();
    }
}
