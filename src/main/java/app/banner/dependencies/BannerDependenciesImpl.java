/*
 * Plain carrier for the four collaborators the banner feature is given at construction: ad
 * counters, calendar, analytics listener and common event info. Each getter returns the very
 * instance passed in.
 */
package app.banner.dependencies;

import app.analytics.EventListener;
import app.safety.storage.AdCounters;
import h.e.c.providers.EventEnricher;
import app.time.Calendar2;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BannerDependenciesImpl implements BannerDependencies {

    /**
     * Exposed both as public final fields and through the getters; both paths give the same
     * reference.
     */
    @NotNull public final AdCounters settings;
    @NotNull public final Calendar2 calendar;
    @NotNull public final EventListener analytics;
    @NotNull public final EventEnricher commonInfo;

    /**
     * Each argument is null-checked with its parameter name before any field is set, so a missing
     * collaborator fails at construction rather than at first use.
     */
    public BannerDependenciesImpl(
            @NotNull AdCounters settings,
            @NotNull Calendar2 calendar,
            @NotNull EventListener analytics,
            @NotNull EventEnricher commonInfo
    ) {
        Intrinsics.checkNotNullParameter(
                settings, "settings"
        );
        Intrinsics.checkNotNullParameter(
                calendar, "calendar"
        );
        Intrinsics.checkNotNullParameter(
                analytics, "analytics"
        );
        Intrinsics.checkNotNullParameter(
                commonInfo, "commonInfo"
        );
        this.settings = settings;
        this.calendar = calendar;
        this.analytics = analytics;
        this.commonInfo = commonInfo;
    }

    @Override
    @NotNull
    public Calendar2 getCalendar() {
        return this.calendar;
    }

    @Override
    @NotNull
    public EventEnricher getCommonInfo() {
        return this.commonInfo;
    }

    @Override
    @NotNull
    public EventListener getAnalytics() {
        return this.analytics;
    }

    @Override
    @NotNull
    public AdCounters getSettings() {
        return this.settings;
    }
}
