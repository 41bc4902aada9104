package app.admob.interstitial.di;

import app.modules.ads.controller.interstitial.log.di.InterstitialLoggerDi;
import app.admob.interstitial.AdMobPostBidProvider;
import app.mediation.mopub.interstitial.provider.ProviderDi;
import app.safety.storage.AdCounters;
import app.analytics.EventListener;
import h.e.c.providers.EventEnricher;
import app.time.Calendar2;

import org.jetbrains.annotations.NotNull;

/**
 * Bundles the post-bid provider with a ProviderDi and forwards every interface call to providerDi
 * unchanged. The return types, not the getter names, show what each supplies. For example,
 * getSession yields a Calendar2 and getAnalytics yields AdCounters.
 */
public final class AdMobInterstitialDi implements ProviderDi {

    @NotNull
    public final AdMobPostBidProvider provider;
    @NotNull
    public final ProviderDi providerDi;

    public AdMobInterstitialDi(@NotNull AdMobPostBidProvider adMobPostBidProvider, @NotNull ProviderDi providerDi) {
        this.provider = adMobPostBidProvider;
        this.providerDi = providerDi;
    }

    @NotNull
    public final AdMobPostBidProvider getProvider() {
        return provider;
    }

    @Override
    @NotNull
    public Calendar2 getSession() {
        return providerDi.getSession();
    }

    @Override
    @NotNull
    public InterstitialLoggerDi getLoggerDi() {
        return providerDi.getLoggerDi();
    }

    @Override
    @NotNull
    public EventEnricher getAdCache() {
        return providerDi.getAdCache();
    }

    @Override
    @NotNull
    public EventListener getAdRequestDi() {
        return providerDi.getAdRequestDi();
    }

    @Override
    @NotNull
    public AdCounters getAnalytics() {
        return providerDi.getAnalytics();
    }
}
