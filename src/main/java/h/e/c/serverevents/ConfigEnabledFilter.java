package h.e.c.serverevents;

import app.serverevents.config.ServerEventsConfig;

import j.b.g0.l_2;

import org.jetbrains.annotations.NotNull;

/**
 * Passes only configs whose getEnabled() is true.
 */
public final class ConfigEnabledFilter<T> implements l_2<ServerEventsConfig> {

    public static final ConfigEnabledFilter INSTANCE = new ConfigEnabledFilter<>();

    @Override
    public final boolean test(@NotNull ServerEventsConfig config) {
        return config.getEnabled();
    }
}
