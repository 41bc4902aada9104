package app.banner.dependencies;

import app.analytics.EventListener;
import app.safety.storage.AdCounters;
import h.e.c.providers.EventEnricher;
import app.time.Calendar2;

import org.jetbrains.annotations.NotNull;

/**
 * Interface containing all interfaces that should
 * be injected to the Banner feature.
 */
public interface BannerDependencies {

    /**
     * Analytics events listener
     */
    @NotNull
    EventListener getAnalytics();

    /**
     * Common info for analytics events
     */
    @NotNull
    EventEnricher getCommonInfo();

     /**
     * Settings used by banners.
     */
    @NotNull
    AdCounters getSettings();

     /**
     * Calendar used for date checks.
     */
    @NotNull
    Calendar2 getCalendar();
}
