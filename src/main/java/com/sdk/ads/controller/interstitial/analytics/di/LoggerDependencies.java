/*
 * Holds the four objects the interstitial loggers need and hands each out through the LoggerDi
 * getters. It only stores and returns them and has no logic of its own.
 */
package com.sdk.ads.controller.interstitial.analytics.di;

import app.analytics.EventListener;
import app.safety.storage.AdCounters;
import app.time.Calendar2;
import com.app.ads.common.logger.provider.di.LoggerDi;
import h.e.c.providers.EventEnricher;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * The interstitial logger dependencies as given to the factory; the same instance serves the
 * post-bid loggers and the controller's analytics.
 */
public final class LoggerDependencies implements LoggerDi {
    @NotNull
    public final AdCounters settings;
    @NotNull
    public final Calendar2 calendar;
    @NotNull
    public final EventListener analytics;
    @NotNull
    public final EventEnricher commonInfo;

    /**
     * Each argument is checked before any field is set. A null throws a NullPointerException
     * naming the parameter, so a missing dependency fails at construction rather than at the first
     * logged event.
     */
    public LoggerDependencies(@NotNull AdCounters settings, @NotNull Calendar2 calendar, @NotNull EventListener analytics, @NotNull EventEnricher commonInfo) {
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(calendar, "calendar");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(commonInfo, "commonInfo");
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
    public EventEnricher getEventEnricher() {
        return this.commonInfo;
    }

    @Override
    @NotNull
    public EventListener getEventListener() {
        return this.analytics;
    }

    /**
     * The counters, stored under the field name settings, are what getAdCounters returns.
     */
    @Override
    @NotNull
    public AdCounters getAdCounters() {
        return this.settings;
    }
}
