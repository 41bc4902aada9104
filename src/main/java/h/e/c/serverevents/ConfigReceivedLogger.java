package h.e.c.serverevents;

import h.e.c.logging.AnalyticsModule;
import app.serverevents.config.ServerEventsConfig;

import j.b.g0.f_2;

/**
 * Logs every received config, disabled ones included, since it sits before ConfigEnabledFilter.
 */
public final class ConfigReceivedLogger<T> implements f_2<ServerEventsConfig> {

    public static final ConfigReceivedLogger INSTANCE = new ConfigReceivedLogger<>();

    @Override
    public final void accept(ServerEventsConfig config) {
        AnalyticsModule.instance.info("[ServerEvents] Config is received, isEnabled: " + config.getEnabled());
    }
}
