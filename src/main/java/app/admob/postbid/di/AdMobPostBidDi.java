/*
 * Banner counterpart of AdMobInterstitialDi: it pairs a BannerPostBidWrapper with a delegate
 * LoggerDiHolder and forwards each holder getter to that delegate. The getter names do not match
 * their types: getLoggerDi returns BannerDependencies, getCommonInfo returns EventEnricher,
 * getAnalytics returns EventListener and getSettings returns AdCounters.
 */
package app.admob.postbid.di;

import app.banner.dependencies.BannerDependencies;
import app.ads.admob.banner.BannerPostBidWrapper;
import app.mopub.banner.di.LoggerDiHolder;
import app.safety.storage.AdCounters;
import app.analytics.EventListener;
import h.e.c.providers.EventEnricher;
import app.time.Calendar2;

import org.jetbrains.annotations.NotNull;

public final class AdMobPostBidDi implements LoggerDiHolder {

    @NotNull
    public final BannerPostBidWrapper provider;
    @NotNull
    public final LoggerDiHolder providerDi;

    public AdMobPostBidDi(@NotNull BannerPostBidWrapper adMobPostBidProvider, @NotNull LoggerDiHolder providerDi) {
        this.provider = adMobPostBidProvider;
        this.providerDi = providerDi;
    }

    /**
     * This is the only value kept directly rather than read from the delegate.
     */
    @NotNull
    public final BannerPostBidWrapper getProvider() {
        return provider;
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
