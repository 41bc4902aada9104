/*
 * Supplies the analytics sink, event enricher and clock that both default reporters copy into
 * their fields when they are constructed.
 */
package app.ads.nativecache.reporting.di;

import app.analytics.EventListener;
import h.e.c.providers.EventEnricher;
import app.time.Calendar2;
import org.jetbrains.annotations.NotNull;

/**
 * Dependencies required to instantiate reporting logic.
 */
public interface ReportingDependencies {
    @NotNull
    EventListener getAnalytics();

    @NotNull
    EventEnricher getCommonInfo();

    @NotNull
    Calendar2 getCalendar();
}
