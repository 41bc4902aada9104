/*
 * Supplies the shared services that rewarded logging classes read once at construction: a clock,
 * ad counters, a common-info event enricher and the analytics sink.
 */
package ads.rewarded.logging.deps;

import app.analytics.EventListener;
import h.e.c.providers.EventEnricher;
import app.time.Calendar2;
import app.safety.storage.AdCounters;

import org.jetbrains.annotations.NotNull;

public interface RewardedDependencies {
    @NotNull
    Calendar2 getCalendar();

    @NotNull
    AdCounters getAdCounters();

    @NotNull
    EventEnricher getCommonInfo();

    @NotNull
    EventListener getAnalytics();
}
