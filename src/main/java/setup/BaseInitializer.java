/*
 * Supplies default implementations for eight of the abstract factories, leaving the dao,
 * deserializer, connection state and event sender to a subclass. Some factories build a new object
 * on each call. Others return an object taken from a static instance or getter, so repeated
 * initialize calls reach those through the same static source.
 */
package setup;

import android.content.Context;

import com.adjust.sdk.ActivityStateProvider;
import com.adjust.sdk.ActivityStateProviderImpl;

import app.adid.AdIdManager;
import app.adid.IdentityProvider;
import ets.enrichment.DeviceInfoProvider;
import ets.enrichment.DeviceInfoSource;
import ets.enrichment.SchedulerProvider;
import ets.enrichment.SchedulerSource;
import ets.settings.SettingsStore;
import ets.settings.SharedSettings;
import ets.settings.VersionMigrator;
import app.time.Calendar2;
import app.time.Calendar2Impl;
import app.config.ConfigManager;
import app.config.ConfigSource;
import activity.tracker.ActivityTracker;
import app.lifecycle.session.SessionManager;
import app.sdk.log.Logger2;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class BaseInitializer extends AbstractInitializer {


    public BaseInitializer(@NotNull Logger2 logger) {
        super(logger);
    }

    @NotNull
    @Override
    public ActivityStateProvider createActivityStateProvider() {
        // The provider wraps the library's default instance together with this initializer's
        // logger.
        return new ActivityStateProviderImpl(com.adjust.sdk.Adjust.getDefaultInstance(), getLogger());
    }

    @NotNull
    @Override
    public Calendar2 createSessionTracker() {
        return new Calendar2Impl();
    }

    @NotNull
    @Override
    public ConfigSource createConfigSource() {
        return ConfigManager.Companion.getInstance();
    }

    @NotNull
    @Override
    public DeviceInfoSource createDeviceInfoProvider(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new DeviceInfoProvider(context);
    }

    @NotNull
    @Override
    public IdentityProvider createAppTracker() {
        return AdIdManager.Companion.getInstance();
    }

    @NotNull
    @Override
    public SchedulerSource createLifecycleObserver() {
        // Returns the same INSTANCE on every call, so both batch controllers built by initialize
        // share one SchedulerSource.
        return SchedulerProvider.INSTANCE;
    }

    @NotNull
    @Override
    public SessionManager createClock() {
        return ActivityTracker.companion.getActivityInfo();
    }

    @NotNull
    @Override
    public SettingsStore createStorage(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Each call builds a new SharedSettings with its own VersionMigrator from the given
        // context.
        return new SharedSettings(context, new VersionMigrator(context));
    }
}
