/*
 * Predicate that passes a server events config only when its enabled flag is true. In the loading
 * chain, a disabled config stops processing before any events request is made.
 */
package h.e.c.serverevents;

import app.serverevents.config.ServerEventsConfig;

import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

public final class ConfigEnabledFilter<T> implements Predicate<ServerEventsConfig> {

    public static final ConfigEnabledFilter INSTANCE = new ConfigEnabledFilter<>();

    @Override
    public final boolean test(@NotNull ServerEventsConfig config) {
        return config.getEnabled();
    }
}
