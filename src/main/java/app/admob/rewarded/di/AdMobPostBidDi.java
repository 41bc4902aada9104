/*
 * Supplies dependencies to AdMobRewardedProvider: the AdMob rewarded adapter it was built with,
 * plus calendar, ad counters, logger dependencies, common event info, analytics and session
 * manager. Only the adapter belongs to this class; every other getter is a one-line forward to the
 * inner ProviderDi given to the constructor, so those values are whatever that instance returns at
 * call time.
 */
package app.admob.rewarded.di;

import app.admob.rewarded.AdMobRewardedAdapter;
import app.analytics.EventListener;
import h.e.c.providers.EventEnricher;
import app.lifecycle.session.SessionManager;
import app.rewarded.di.ProviderDi;
import app.time.Calendar2;
import app.safety.storage.AdCounters;
import ads.rewarded.logging.deps.RewardedDependencies;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Provider DI with specified provider
 */
public final class AdMobPostBidDi implements ProviderDi {
    @NotNull
    public final AdMobRewardedAdapter provider;
    /**
     * Inner ProviderDi that supplies every dependency except the adapter; read only by the
     * forwarding getters.
     */
    public final ProviderDi providerDi;

    public AdMobPostBidDi(@NotNull AdMobRewardedAdapter adMobPostBidProvider, @NotNull ProviderDi providerDi) {
        Intrinsics.checkNotNullParameter(adMobPostBidProvider, "adMobPostBidProvider");
        Intrinsics.checkNotNullParameter(providerDi, "providerDi");
        this.provider = adMobPostBidProvider;
        this.providerDi = providerDi;
    }

    /**
     * Not part of ProviderDi; AdMobRewardedProvider's constructor reads it to pass the adapter to
     * its base class.
     */
    @NotNull
    public final AdMobRewardedAdapter getProvider() {
        return this.provider;
    }

    @Override
    @NotNull
    public Calendar2 getCalendar() {
        return this.providerDi.getCalendar();
    }

    @NotNull
    @Override
    public AdCounters getAdCounters() {
        return this.providerDi.getAdCounters();
    }

    @Override
    @NotNull
    public RewardedDependencies getLoggerDi() {
        return this.providerDi.getLoggerDi();
    }

    @Override
    @NotNull
    public EventEnricher getCommonInfo() {
        return this.providerDi.getCommonInfo();
    }

    @Override
    @NotNull
    public EventListener getAnalytics() {
        return this.providerDi.getAnalytics();
    }

    @Override
    @NotNull
    public SessionManager getSessionManager() {
        return this.providerDi.getSessionManager();
    }
}
