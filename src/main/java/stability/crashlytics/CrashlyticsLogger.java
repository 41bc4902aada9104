/*
 * Forwards each analytics event to Crashlytics as one rendered text line, but only while its
 * config enables analytics logs. The config starts as the default, with those logs off, so nothing
 * is sent until setConfig supplies an enabled one.
 */
package stability.crashlytics;

import app.analytics.EventListener;
import analytics.event.Event;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

import stability.crashlytics.config.CrashlyticsConfig;
import stability.log.StabilityLogger;

import org.jetbrains.annotations.NotNull;

/**
 * Logs analytics events to Crashlytics.
 */
public final class CrashlyticsLogger
        implements EventListener {

    @NotNull
    public CrashlyticsConfig config;
    public final FirebaseCrashlytics firebaseCrashlytics;

    public final void setConfig(@NotNull CrashlyticsConfig value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Only a differing config is announced in the stability log; the new value is assigned
        // either way.
        if (!Intrinsics.areEqual(this.config, value)) {
            StabilityLogger.INSTANCE
                    .log("[Crashlytics] analytics logs " + (value.isAnalyticsLogsEnabled() ? "enabled" : "disabled"));
        }

        this.config = value;
    }

    @Override
    public void onEvent(@NotNull Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The flag is checked per event, so a setConfig call takes effect from the next event on.
        if (this.config.isAnalyticsLogsEnabled()) {
            this.firebaseCrashlytics.log(CrashlyticsMessagesKt.toCrashlyticsMessage(event));
        }

    }

    public CrashlyticsLogger() {
        this.config = CrashlyticsConfig.DEFAULT.createDefault();
        FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "FirebaseCrashlytics.getInstance()");
        this.firebaseCrashlytics = instance;
    }
}
