/*
 * Wires crash reporting when constructed. It registers CrashReporter as an application listener
 * and subscribes the CrashlyticsLogger to tracked events. It also keeps the logger and the
 * HwUiController updated from each StabilityConfig that ConfigManager emits. Companion creates
 * instances through SingletonHolder using StabilityModuleCtor.
 */
package app.stability;

import android.content.Context;

import app.analytics.EventTracker;
import app.analytics2.CrashReporter;
import app.res.SdkBaseApplication;
import app.config.ConfigManager;
import activity.tracker.ActivityTracker;
import stability.config.StabilityConfig;
import stability.crashlytics.CrashlyticsLogger;
import stability.hwui.HwUiController;
import app.util.SingletonHolder;

import com.lorrafen.stability.config.StabilityConfigDeserializer;

import org.jetbrains.annotations.NotNull;

/**
 * Entry point to initialize crash reporting
 * and inject monitoring handlers and dependencies
 */
public final class StabilityModule {
    @NotNull
    public static final Companion Companion = new Companion();

    /**
     * Field initializers run before the constructor body, so this logger already exists when it is
     * subscribed and configured below.
     */
    public final CrashlyticsLogger cache = new CrashlyticsLogger();

    /**
     * Starts without settings; its config arrives later from the config stream.
     */
    public final HwUiController reporter = new HwUiController(ActivityTracker.companion.getLifecycle());

    public StabilityModule(Context context) {
        SdkBaseApplication.COMPANION.addListener(CrashReporter.INSTANCE);
        EventTracker.getInstance().subscribe(cache);

        // The returned subscription is not stored, so nothing in this class stops these updates.
        ConfigManager.getInstance()
                .observeConfig(StabilityConfig.class, new StabilityConfigDeserializer())
                .doOnNext(config -> {
                    // Each emission overwrites both components' settings with its own sections.
                    cache.setConfig(config.getCrashlyticsConfig());
                    reporter.setConfig(config.getHwUiConfig());
                })
                .subscribe();
    }

    public static final class Companion extends SingletonHolder<StabilityModule, Context> {
        public Companion() {
            super(StabilityModuleCtor.INSTANCE);
        }
    }
}
