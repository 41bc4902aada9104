package app.admob.rewarded.di;

import app.admob.rewarded.AdMobRewardedAdapter;
import app.analytics.EventListener;
import h.e.c.providers.EventEnricher;
import app.lifecycle.session.SessionManager;
import app.rewarded.di.ProviderDi;
import app.sdk.time.Calendar;
import ads.rewarded.logging.deps.RewardedDependencies;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Provider DI with specified provider
 */
public final class AdMobPostBidDi implements ProviderDi {
    /**
     * AdMobRewardedProvider reads this adapter through getProvider.
     */
    @NotNull
    public final AdMobRewardedAdapter provider;
    /**
     * Every other dependency comes from this instance.
     */
    public final ProviderDi providerDi;

    public AdMobPostBidDi(@NotNull AdMobRewardedAdapter adMobPostBidProvider, @NotNull ProviderDi providerDi) {
        Intrinsics.checkNotNullParameter(adMobPostBidProvider, "adMobPostBidProvider");
        Intrinsics.checkNotNullParameter(providerDi, "providerDi");
        this.provider = adMobPostBidProvider;
        this.providerDi = providerDi;
    }

    @NotNull
    public final AdMobRewardedAdapter getProvider() {
        return this.provider;
    }

    /**
     * Each getter below forwards to providerDi on every call; nothing is cached here.
     */
    @Override
    @NotNull
    public Calendar getCalendar() {
        return this.providerDi.getCalendar();
    }

    @Override
    @NotNull
    public RewardedDependencies getRewardedDependencies() {
        return this.providerDi.getRewardedDependencies();
    }

    @Override
    @NotNull
    public EventEnricher getEventEnricher() {
        return this.providerDi.getEventEnricher();
    }

    @Override
    @NotNull
    public EventListener getEventListener() {
        return this.providerDi.getEventListener();
    }

    @Override
    @NotNull
    public SessionManager getSessionManager() {
        return this.providerDi.getSessionManager();
    }
}
