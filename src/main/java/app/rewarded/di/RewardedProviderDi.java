/*
 * Bundles the rewarded mediator, the waterfall listener and the starting ad-type config with a
 * parent ProviderDi. Its own three fields are returned directly. Every inherited dependency,
 * including the calendar, ad counters, event enricher, analytics and session manager, is forwarded
 * to the parent on each call, so callers get whatever the parent returns at that moment.
 */
package app.rewarded.di;

import ads.analytics.waterfall.WaterfallListener;
import ads.rewarded.logging.deps.RewardedDependencies;
import mediator.config.AdTypeConfig;
import ads.mopub.rewarded.RewardedMediator;
import app.analytics.EventListener;
import h.e.c.providers.EventEnricher;
import app.lifecycle.session.SessionManager;
import app.time.Calendar2;
import app.safety.storage.AdCounters;

import org.jetbrains.annotations.NotNull;

public final class RewardedProviderDi implements ProviderDi {

    @NotNull
    public final RewardedMediator mediator;
    @NotNull
    public final WaterfallListener providerLogger;
    @NotNull
    public final AdTypeConfig initialConfig;
    /**
     * Every delegated getter below dereferences this field, so it must not be null, even though it
     * lacks the NotNull annotation the other fields carry.
     */
    public final ProviderDi providerDi;

    public RewardedProviderDi(@NotNull RewardedMediator moPubRewardedMediator, @NotNull WaterfallListener providerLogger, @NotNull AdTypeConfig initialConfig, @NotNull ProviderDi providerDi) {
        this.mediator = moPubRewardedMediator;
        this.providerLogger = providerLogger;
        this.initialConfig = initialConfig;
        this.providerDi = providerDi;
    }

    @NotNull
    public final AdTypeConfig getInitialConfig() {
        return initialConfig;
    }

    @NotNull
    public final RewardedMediator getMediator() {
        return mediator;
    }

    @NotNull
    public final WaterfallListener getProviderLogger() {
        return providerLogger;
    }

    @NotNull
    @Override
    public Calendar2 getCalendar() {
        return providerDi.getCalendar();
    }

    @NotNull
    @Override
    public AdCounters getAdCounters() {
        return providerDi.getAdCounters();
    }

    @NotNull
    @Override
    public RewardedDependencies getLoggerDi() {
        // Returns the parent's logger source rather than the parent itself, so a chain of these
        // wrappers resolves to whatever the bottom ProviderDi returns.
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
    public SessionManager getSessionManager() {
        return providerDi.getSessionManager();
    }

}
