package app.core.modules;

import android.content.Context;

import activity.tracker.ActivityTracker;
import app.adid.AdIdManager;
import app.core.abtest.AbTestManager;
import app.rate.RateModule;
import app.stability.StabilityModule;
import com.lorrafen.battery.BatteryManager;
import app.config.ConfigManager;
import app.consent2.ConsentManager;
import h.e.c.AnalyticsManager;
import lanvitec.ui.LanviTec;

import org.jetbrains.annotations.NotNull;

/**
 * The SDK modules the app starts with. SdkBaseApplication registers them when its base context is
 * attached, and ModulesInitializer (a content provider, created before Application.onCreate)
 * initializes them with the application context in this order, so each one can use those above
 * it. Everything the application's initialize reads through a no-argument getInstance is created
 * here.
 */
public enum SdkModules implements ModuleRegistry.Module {

    /**
     * Activity callbacks, app visibility and sessions; registered before the first activity is
     * created, so the first activity's events are seen.
     */
    LIFECYCLE {
        @Override
        public void initialize(@NotNull Context context) {
            ActivityTracker.companion.init(context);
        }
    },

    /**
     * Advertising, Adjust, Firebase and app ids; consent and config requests read them.
     */
    IDENTIFICATION {
        @Override
        public void initialize(@NotNull Context context) {
            AdIdManager.Companion.getInstance(context);
        }
    },

    /**
     * Stored and remote config; RemoteConfig and the cross-promo module read it.
     */
    CONFIG {
        @Override
        public void initialize(@NotNull Context context) {
            ConfigManager.Companion.init(context);
        }
    },

    /**
     * Consent state; the application waits for it before the ads and analytics setup.
     */
    CONSENT {
        @Override
        public void initialize(@NotNull Context context) {
            ConsentManager.getInstance(context);
        }
    },

    /**
     * Analytics: the event config, one provider per service (Adjust, Facebook, Firebase, the
     * app's own event sending) and server events; events tracked before it loads wait for it.
     */
    ANALYTICS {
        @Override
        public void initialize(@NotNull Context context) {
            AnalyticsManager.factory.getInstance(context);
        }
    },

    /**
     * A/B test groups from the config; the launcher waits for them.
     */
    AB_TESTS {
        @Override
        public void initialize(@NotNull Context context) {
            AbTestManager.companion.init(context);
        }
    },

    /**
     * Cross-promo campaigns; the ads manager takes them as its app-open ads.
     */
    CROSS_PROMO {
        @Override
        public void initialize(@NotNull Context context) {
            LanviTec.companion.getWithContext(context);
        }
    },

    /**
     * The rate prompt's counts and config; the Unity host's rate plug-in shows it.
     */
    RATE {
        @Override
        public void initialize(@NotNull Context context) {
            RateModule.FACTORY.getInstance(context);
        }
    },

    /**
     * Crash reporting, Crashlytics logs of the analytics events and the HWUI monitor, as the
     * config sets them.
     */
    STABILITY {
        @Override
        public void initialize(@NotNull Context context) {
            StabilityModule.Companion.getInstance(context);
        }
    },

    /**
     * Battery consumption tracking while the app is in the foreground, as the config sets it.
     */
    BATTERY {
        @Override
        public void initialize(@NotNull Context context) {
            BatteryManager.factory.create(context);
        }
    };

    /**
     * Hands every module to the registry; modules already registered are skipped.
     */
    public static void registerAll() {
        for (SdkModules module : values()) {
            ModuleRegistry.instance.register(module);
        }
    }
}
