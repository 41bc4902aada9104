/*
 * Pairs a Smaato post-bid provider with a LoggerDiHolder, and acts as a LoggerDiHolder itself by
 * forwarding each of its five dependency getters to the wrapped holder. Consumers get the provider
 * and the calendar, logger, enricher, analytics and counter dependencies from one object. Nothing
 * is cached, so each call returns whatever the wrapped holder returns at that moment.
 */
package app.bidding.postbid.di;

import app.ads.smaato.postbid.banner.SmaatoPostBidProvider;
import app.analytics.EventListener;
import h.e.c.providers.EventEnricher;
import app.banner.dependencies.BannerDependencies;
import app.mopub.banner.di.LoggerDiHolder;
import app.safety.storage.AdCounters;
import app.time.Calendar2;

import org.jetbrains.annotations.NotNull;

public final class CombinedPostBidProvider implements LoggerDiHolder {
    @NotNull
    public final SmaatoPostBidProvider postBidProvider;
    /**
     * Every LoggerDiHolder getter of this class delegates to this holder on each access.
     */
    public final LoggerDiHolder providerDi;

    public CombinedPostBidProvider(@NotNull SmaatoPostBidProvider postBidProvider, @NotNull LoggerDiHolder providerDi) {
        this.postBidProvider = postBidProvider;
        this.providerDi = providerDi;
    }

    @NotNull
    public final SmaatoPostBidProvider getPostBidProvider() {
        return postBidProvider;
    }

    @Override
    @NotNull
    public Calendar2 getCalendar() {
        return providerDi.getCalendar();
    }

    @Override
    @NotNull
    public BannerDependencies getLoggerDi() {
        return providerDi.getLoggerDi();
    }

    @Override
    @NotNull
    public EventEnricher getCommonInfo() {
        return providerDi.getCommonInfo();
    }

    @Override
    @NotNull
    public EventListener getAnalytics() {
        return providerDi.getAnalytics();
    }

    @Override
    @NotNull
    public AdCounters getSettings() {
        return providerDi.getSettings();
    }
}
