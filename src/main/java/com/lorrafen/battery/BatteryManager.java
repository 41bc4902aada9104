/*
 * Builds the battery tracking graph for one Android Context and keeps the resulting tracker. The
 * constructor fetches the shared time, visibility, config, event and connection services, wraps
 * the connection manager and event tracker into a battery event tracker, adds a battery info
 * provider reading from the context, and hands all of them to BatteryTracker. Instances are meant
 * to come from the static factory, which builds them through Constructor2.
 */
package com.lorrafen.battery;

import android.content.Context;

import androidx.annotation.Keep;

import activity.tracker.ActivityTracker;
import activity.visibility.VisibilityProvider;
import app.analytics.EventTracker;
import lib.core.battery.consumption.BatteryEventTracker;
import lib.core.battery.consumption.BatteryTracker;
import battery.info.BatteryInfoProviderImpl;
import app.config.ConfigManager;
import app.consentinfo.ConnectionManager;
import web.connection.analytics.ConnectionTypeProvider;
import app.util.SingletonHolder;
import lib.core.utils.TimeProvider;

import org.jetbrains.annotations.NotNull;

/**
 * Main class for battery module.
 */
public final class BatteryManager {

    /**
     * Entry point for obtaining a manager; create passes the context to the holder's getInstance.
     */
    @NotNull
    public static final Factory factory = new Factory();

    @Keep
    private final BatteryTracker tracker;

    public BatteryManager(Context context) {
        TimeProvider timeProvider = new TimeProvider();
        VisibilityProvider visibility = ActivityTracker.companion.getVisibility();
        ConfigManager configManager = ConfigManager.getInstance();
        EventTracker eventTracker = EventTracker.getInstance();
        // The connection manager is fetched with the same context and only reaches the tracker
        // through ConnectionTypeProvider and BatteryEventTracker.
        ConnectionManager connectionManager = ConnectionManager.factory.getInstance(context);
        ConnectionTypeProvider connectionTypeProvider = new ConnectionTypeProvider(connectionManager);
        BatteryEventTracker batteryEventTracker = new BatteryEventTracker(eventTracker, connectionTypeProvider);
        BatteryInfoProviderImpl batteryInfoProvider = new BatteryInfoProviderImpl(context);
        tracker = new BatteryTracker(configManager, visibility, timeProvider,
                batteryInfoProvider, batteryEventTracker);
    }

    /**
     * Supplies Constructor2 as the function the holder calls to build a BatteryManager from a
     * Context.
     */
    public static final class Factory extends SingletonHolder<BatteryManager, Context> {

        public Factory() {
            super(Constructor2.instance);
        }

        @NotNull
        public BatteryManager create(@NotNull final Context arg) {
            return super.getInstance(arg);
        }
    }
}
