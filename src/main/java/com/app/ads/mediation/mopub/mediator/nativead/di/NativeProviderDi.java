/*
 * Holds the values a native ad provider is built from: the context, the ad unit id provider, the
 * waterfall listener, the initial config and the shared NativeProviderDependencies. Every field is
 * final and set once in the constructor. The clock and the reporting dependencies are not stored
 * here; they are read through providerDi on each call.
 */
package com.app.ads.mediation.mopub.mediator.nativead.di;

import android.content.Context;

import ads.analytics.waterfall.WaterfallListener;
import app.ads.mediator.AdUnitIdProvider;
import app.ads.nativecache.reporting.di.ReportingDependencies;
import app.time.Calendar2;
import mediator.config.AdTypeConfig;

import org.jetbrains.annotations.NotNull;

/**
 * Everything NativeAdProvider is built from: the context, the mediator, the waterfall logger,
 * the starting config and the shared dependencies (the clock and ad events come from their
 * reporting dependencies).
 */
public final class NativeProviderDi {
    @NotNull
    public final Context context;
    @NotNull
    public final AdUnitIdProvider mediator;
    @NotNull
    public final WaterfallListener providerLogger;
    @NotNull
    public final AdTypeConfig config;
    @NotNull
    public final NativeProviderDependencies providerDi;

    /**
     * The moPubMediator and initialConfig parameters are stored as mediator and config. This class
     * never replaces config, so it stays the value given here.
     */
    public NativeProviderDi(@NotNull Context context, @NotNull AdUnitIdProvider moPubMediator,
                            @NotNull WaterfallListener providerLogger, @NotNull AdTypeConfig initialConfig,
                            @NotNull NativeProviderDependencies providerDi) {
        this.context = context;
        this.mediator = moPubMediator;
        this.providerLogger = providerLogger;
        this.config = initialConfig;
        this.providerDi = providerDi;
    }

    @NotNull
    public final Context getContext() {
        return context;
    }

    @NotNull
    public final AdUnitIdProvider getMediator() {
        return mediator;
    }

    @NotNull
    public final WaterfallListener getProviderLogger() {
        return providerLogger;
    }

    @NotNull
    public final AdTypeConfig getConfig() {
        return config;
    }

    /**
     * Reaches two levels down, to the clock of the reporting dependencies, so all holders built on
     * the same NativeProviderDependencies see the same Calendar2.
     */
    @NotNull
    public final Calendar2 getCalendar() {
        return providerDi.getReportingDependencies().getCalendar();
    }

    @NotNull
    public final ReportingDependencies getAdEvents() {
        return providerDi.getReportingDependencies();
    }
}
