/*
 * Pairs one fixed Inneractive banner adapter with a delegate holder. Nothing is cached here: each
 * logger getter asks providerDi on every call, so callers always get whatever the delegate returns
 * at that moment.
 */
package app.bidding.inneractive;

import ads.inneractive.banner.InneractivePostBidBannerAdapter;
import app.analytics.EventListener;
import app.banner.dependencies.BannerDependencies;
import app.mopub.banner.di.LoggerDiHolder;
import app.safety.storage.AdCounters;
import app.time.Calendar2;
import h.e.c.providers.EventEnricher;

import org.jetbrains.annotations.NotNull;

/**
 * Bundles the Inneractive banner post-bid provider with the shared logger dependencies. Every
 * LoggerDiHolder getter forwards to providerDi, so this class adds only the provider.
 */
public final class InneractivePostBidProviderWrapper implements LoggerDiHolder {
    @NotNull
    public final InneractivePostBidBannerAdapter postBidProvider;
    public final LoggerDiHolder providerDi;

    /**
     * Both references are stored as passed, with no copying.
     */
    public InneractivePostBidProviderWrapper(@NotNull InneractivePostBidBannerAdapter postBidProvider,
                                             @NotNull LoggerDiHolder providerDi) {
        this.postBidProvider = postBidProvider;
        this.providerDi = providerDi;
    }

    @NotNull
    public final InneractivePostBidBannerAdapter getInneractivePostBidProvider() {
        // The getter name differs from the field name, but it returns that same adapter.
        return postBidProvider;
    }

    /**
     * The logger dependencies the loaded banners log their events with.
     */
    @NotNull
    public final BannerDependencies getBannerDependencies() {
        // This returns the same object as getLoggerDi, since both read providerDi.getLoggerDi();
        // it only gives the banner side a clearer name.
        return providerDi.getLoggerDi();
    }

    @NotNull
    @Override
    public Calendar2 getCalendar() {
        // The delegate's calendar is passed straight through, so every consumer of this holder
        // shares one time source with providerDi.
        return providerDi.getCalendar();
    }

    @NotNull
    @Override
    public BannerDependencies getLoggerDi() {
        return providerDi.getLoggerDi();
    }

    @NotNull
    @Override
    public EventEnricher getCommonInfo() {
        return providerDi.getCommonInfo();
    }

    @NotNull
    @Override
    public EventListener getAnalytics() {
        return providerDi.getAnalytics();
    }

    @NotNull
    @Override
    public AdCounters getSettings() {
        return providerDi.getSettings();
    }
}
