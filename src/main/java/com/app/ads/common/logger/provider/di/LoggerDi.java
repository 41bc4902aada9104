package com.app.ads.common.logger.provider.di;

import app.analytics.EventListener;
import app.safety.storage.AdCounters;
import app.time.Calendar2;
import h.e.c.providers.EventEnricher;

import org.jetbrains.annotations.NotNull;

/**
 * What the loggers of loaded interstitials need: the clock their time spans are measured with, the
 * common event data, the analytics sink and the ad counters.
 */
public interface LoggerDi {

    @NotNull
    Calendar2 getCalendar();

    @NotNull
    EventEnricher getEventEnricher();

    @NotNull
    EventListener getEventListener();

    @NotNull
    AdCounters getAdCounters();
}
