/*
 * Dependency scope for one mediated provider. It carries its own mediator, ad-type config,
 * waterfall listener and numeric provider id. Each BannerDependencies getter and getLoggerDi
 * delegate to the enclosing LoggerDiHolder. Because getLoggerDi forwards rather than returning
 * providerDi, a scope built around a LoggerDiWrapper yields that wrapper's inner dependencies.
 */
package app.mopub.banner.di;

import app.ads.mediator.AdUnitIdProvider;
import app.analytics.EventListener;
import app.banner.dependencies.BannerDependencies;
import app.safety.storage.AdCounters;
import ads.analytics.waterfall.WaterfallListener;
import h.e.c.providers.EventEnricher;
import app.time.Calendar2;
import mediator.config.AdTypeConfig;

import org.jetbrains.annotations.NotNull;

public final class MediatorDiScope implements LoggerDiHolder {
    @NotNull
    public final AdUnitIdProvider mediator;
    @NotNull
    public final AdTypeConfig config;
    @NotNull
    public final WaterfallListener logger;
    public final int providerId;
    public final LoggerDiHolder providerDi;

    @NotNull
    public final AdTypeConfig getConfig() {
        return this.config;
    }

    @NotNull
    public final WaterfallListener getLogger() {
        return this.logger;
    }

    public final int getProviderId() {
        return this.providerId;
    }

    @NotNull
    public final AdUnitIdProvider getMediator() {
        return this.mediator;
    }

    @Override
    public Calendar2 getCalendar() {
        return this.providerDi.getCalendar();
    }

    @Override
    @NotNull
    public BannerDependencies getLoggerDi() {
        return this.providerDi.getLoggerDi();
    }

    @Override
    public EventEnricher getCommonInfo() {
        return this.providerDi.getCommonInfo();
    }

    @Override
    public EventListener getAnalytics() {
        return this.providerDi.getAnalytics();
    }

    @Override
    public AdCounters getSettings() {
        return this.providerDi.getSettings();
    }

    public MediatorDiScope(@NotNull AdUnitIdProvider moPubMediator, @NotNull AdTypeConfig initialConfig,
                           @NotNull WaterfallListener logger, int providerId, @NotNull LoggerDiHolder providerDi) {
        this.mediator = moPubMediator;
        this.config = initialConfig;
        this.logger = logger;
        this.providerId = providerId;
        this.providerDi = providerDi;
    }
}
