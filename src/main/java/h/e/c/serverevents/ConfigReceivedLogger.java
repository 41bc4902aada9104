/*
 * Consumer placed right after the config is fetched in the server events chain. It logs that a
 * config arrived along with its enabled flag, before the enabled filter runs.
 */
package h.e.c.serverevents;

import h.e.c.logging.AnalyticsModule;
import app.serverevents.config.ServerEventsConfig;

import io.reactivex.functions.Consumer;

public final class ConfigReceivedLogger<T> implements Consumer<ServerEventsConfig> {

    public static final ConfigReceivedLogger INSTANCE = new ConfigReceivedLogger<>();

    @Override
    public final void accept(ServerEventsConfig config) {
        AnalyticsModule.instance.info("[ServerEvents] Config is received, isEnabled: " + config.getEnabled());
    }
}
