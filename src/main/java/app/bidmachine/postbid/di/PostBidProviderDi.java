/*
 * Adapts an existing ProviderDi for the BidMachine interstitial post-bid provider. It adds the
 * post-bid provider and forwards every ProviderDi getter here unchanged to the wrapped instance.
 */
package app.bidmachine.postbid.di;

import app.analytics.EventListener;
import h.e.c.providers.EventEnricher;
import app.bidmachine.postbid.interstitial.BidMachineInterstitialPostBid;
import app.time.Calendar2;
import app.mediation.mopub.interstitial.provider.ProviderDi;
import app.safety.storage.AdCounters;

import com.app.ads.common.logger.provider.di.LoggerDi;

import org.jetbrains.annotations.NotNull;

/**
 * Dependency injection used to inject one provider inside other one.
 *
 * This class should provide dependencies to post-bid interstitial provider.
 * Everything else is delegated to the wrapped [providerDi].
 */
public final class PostBidProviderDi implements ProviderDi {

    /**
     * The only value not taken from providerDi; it is exposed through getPostBidProvider.
     */
    @NotNull public final BidMachineInterstitialPostBid postBidProvider;
    /**
     * Delegate that answers for the calendar, logger, event enricher, event listener and ad
     * counters. Nothing is cached here, so each getter calls it anew.
     */
    public final ProviderDi providerDi;

    public PostBidProviderDi(@NotNull BidMachineInterstitialPostBid postBidProvider,
                             @NotNull ProviderDi providerDi) {
        this.postBidProvider = postBidProvider;
        this.providerDi = providerDi;
    }

    /**
     * This getter is not part of ProviderDi, so callers must hold this concrete type to reach the
     * post-bid provider.
     */
    @NotNull
    public final BidMachineInterstitialPostBid getPostBidProvider() {
        return postBidProvider;
    }

    @NotNull
    @Override
    public Calendar2 getCalendar() {
        return providerDi.getCalendar();
    }

    @NotNull
    @Override
    public LoggerDi getLoggerDi() {
        return providerDi.getLoggerDi();
    }

    @NotNull
    @Override
    public EventEnricher getEventEnricher() {
        return providerDi.getEventEnricher();
    }

    @NotNull
    @Override
    public EventListener getEventListener() {
        return providerDi.getEventListener();
    }

    @NotNull
    @Override
    public AdCounters getAdCounters() {
        return providerDi.getAdCounters();
    }

}
