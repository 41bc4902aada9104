/*
 * Holds the analytics listener, common event enricher and calendar given at construction and
 * returns them unchanged through the ReportingDependencies getters, which both default reporters
 * read once in their constructors.
 */
package app.ads.nativecache.reporting.di;

import app.analytics.EventListener;
import h.e.c.providers.EventEnricher;
import app.time.Calendar2;
import org.jetbrains.annotations.NotNull;

public final class DefaultReportingDependencies implements ReportingDependencies {
    @NotNull
    public final EventListener analytics;
    @NotNull
    public final EventEnricher commonInfo;
    @NotNull
    public final Calendar2 calendar;

    /**
     * All three references are fixed here; no method replaces them.
     */
    public DefaultReportingDependencies(@NotNull EventListener analytics, @NotNull EventEnricher commonInfo,
            @NotNull Calendar2 calendar) {
        this.analytics = analytics;
        this.commonInfo = commonInfo;
        this.calendar = calendar;
    }

    @Override
    @NotNull
    public EventListener getAnalytics() {
        return analytics;
    }

    @Override
    @NotNull
    public EventEnricher getCommonInfo() {
        return commonInfo;
    }

    @Override
    @NotNull
    public Calendar2 getCalendar() {
        return calendar;
    }
}
