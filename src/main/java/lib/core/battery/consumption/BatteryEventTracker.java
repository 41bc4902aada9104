package lib.core.battery.consumption;

import analytics.event.Event;
import app.analytics.EventListener;
import battery.info.BatteryInfo;
import web.connection.analytics.ConnectionTypeProvider;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * Sends one event per measured interval, with the network type the connection provider last saw.
 */
public final class BatteryEventTracker {

    @NotNull
    public final EventListener analytics;
    @NotNull
    public final ConnectionTypeProvider connectionTypeProvider;

    public BatteryEventTracker(@NotNull EventListener analytics, @NotNull ConnectionTypeProvider connectionTypeProvider) {
        this.analytics = analytics;
        this.connectionTypeProvider = connectionTypeProvider;
    }

    /**
     * Levels are the battery percentages at both ends of the interval; temperature and health are
     * read at its end.
     */
    public final void trackConsumption(@NotNull BatteryInfo start, @NotNull BatteryInfo end, long durationMillis) {
        Event.EventBuilder builder = new Event.EventBuilder("battery_consumption");
        builder.putInt("level_start", start.getLevel());
        builder.putInt("level_end", end.getLevel());
        builder.putInt("consumption", start.getLevel() - end.getLevel());
        builder.putLongByName("time", TimeUnit.MILLISECONDS.toSeconds(durationMillis));
        builder.putFloatByName("temperature", end.getTemperature());
        builder.putInt("health", end.getHealth());
        connectionTypeProvider.enrich(builder);
        builder.toEvent().send(analytics);
    }
}
