/*
 * Bundles the interstitial post-bid provider with a delegate ProviderDi. Every ProviderDi getter
 * forwards to that delegate, so the provider is the only thing this class adds. AdMobInterLoader
 * reads the provider, calendar and logger dependencies from it. The event enricher, event listener
 * and ad counters are passed through unchanged for other users of ProviderDi.
 */
package app.admob.interstitial.di;

import com.app.ads.common.logger.provider.di.LoggerDi;
import app.admob.interstitial.AdMobPostBidProvider;
import app.mediation.mopub.interstitial.provider.ProviderDi;
import app.safety.storage.AdCounters;
import app.analytics.EventListener;
import h.e.c.providers.EventEnricher;
import app.time.Calendar2;

import org.jetbrains.annotations.NotNull;

public final class AdMobInterstitialDi implements ProviderDi {

    @NotNull
    public final AdMobPostBidProvider provider;
    @NotNull
    public final ProviderDi providerDi;

    public AdMobInterstitialDi(@NotNull AdMobPostBidProvider adMobPostBidProvider, @NotNull ProviderDi providerDi) {
        this.provider = adMobPostBidProvider;
        this.providerDi = providerDi;
    }

    /**
     * The provider is held directly rather than obtained from the delegate. AdMobInterLoader
     * passes it to its base class.
     */
    @NotNull
    public final AdMobPostBidProvider getProvider() {
        return provider;
    }

    @Override
    @NotNull
    public Calendar2 getCalendar() {
        return providerDi.getCalendar();
    }

    @Override
    @NotNull
    public LoggerDi getLoggerDi() {
        return providerDi.getLoggerDi();
    }

    @Override
    @NotNull
    public EventEnricher getEventEnricher() {
        return providerDi.getEventEnricher();
    }

    @Override
    @NotNull
    public EventListener getEventListener() {
        return providerDi.getEventListener();
    }

    @Override
    @NotNull
    public AdCounters getAdCounters() {
        return providerDi.getAdCounters();
    }
}
