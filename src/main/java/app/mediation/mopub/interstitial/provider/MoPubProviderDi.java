/*
 * Combines MoPub-specific interstitial dependencies with a general ProviderDi. The ad unit id
 * provider, the waterfall listener and the initial ad type config are held directly. Calendar,
 * logger, event enricher, event listener and ad counters are forwarded to the wrapped providerDi
 * on every call. Nothing is cached, so any change in what the wrapped object returns shows up at
 * once.
 */
package app.mediation.mopub.interstitial.provider;

import com.app.ads.common.logger.provider.di.LoggerDi;
import app.ads.mediator.AdUnitIdProvider;
import mediator.config.AdTypeConfig;
import ads.analytics.waterfall.WaterfallListener;
import app.safety.storage.AdCounters;
import app.analytics.EventListener;
import h.e.c.providers.EventEnricher;
import app.time.Calendar2;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Implements ProviderDi by delegation, so it can be passed wherever the general dependencies are
 * expected while still carrying the extra MoPub fields.
 */
public final class MoPubProviderDi implements ProviderDi {

    @NotNull public final AdUnitIdProvider moPubMediator;
    @NotNull public final WaterfallListener providerLogger;
    @NotNull public final AdTypeConfig initialConfig;

    public final  ProviderDi    providerDi;

    public MoPubProviderDi(
            @NotNull final AdUnitIdProvider moPubMediator,
            @NotNull final WaterfallListener providerLogger,
            @NotNull final AdTypeConfig initialConfig,
            @NotNull final ProviderDi providerDi
    ) {
        // All four arguments are checked before any field is set, so a null argument throws before
        // the object is built.
        Intrinsics.checkNotNullParameter(moPubMediator, "moPubMediator");
        Intrinsics.checkNotNullParameter(providerLogger, "providerLogger");
        Intrinsics.checkNotNullParameter(initialConfig, "initialConfig");
        Intrinsics.checkNotNullParameter(providerDi, "providerDi");

        this.moPubMediator = moPubMediator;
        this.providerLogger = providerLogger;
        this.initialConfig = initialConfig;
        this.providerDi = providerDi;
    }

    @NotNull public final AdTypeConfig          getInitialConfig()  {return initialConfig;}
    @NotNull public final AdUnitIdProvider getMoPubMediator()  {return moPubMediator;}
    @NotNull public final WaterfallListener getProviderLogger() {return providerLogger;}

    @NotNull @Override public Calendar2 getCalendar()           {return providerDi.getCalendar();}
    @NotNull @Override public LoggerDi getLoggerDi()            {return providerDi.getLoggerDi();}
    @NotNull @Override public EventEnricher getEventEnricher()  {return providerDi.getEventEnricher();}
    @NotNull @Override public EventListener getEventListener()  {return providerDi.getEventListener();}
    @NotNull @Override public AdCounters getAdCounters() {return providerDi.getAdCounters();}
}
