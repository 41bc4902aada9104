/*
 * Adapts a rewarded ProviderDi for the BidMachine rewarded post-bid provider. It adds that
 * provider and forwards each ProviderDi getter here to the wrapped instance.
 * BidMachineRewardedLoader's constructor reads the post-bid provider, the calendar, the session
 * manager and the logger dependencies from it.
 */
package app.bidmachine.rewarded.di;

import app.analytics.EventListener;
import h.e.c.providers.EventEnricher;
import app.bidmachine.postbid.BidMachineRewardedProvider;
import app.time.Calendar2;
import app.safety.storage.AdCounters;
import app.lifecycle.session.SessionManager;
import app.rewarded.di.ProviderDi;

import ads.rewarded.logging.deps.RewardedDependencies;

import org.jetbrains.annotations.NotNull;

/**
 * Dependency injection used to inject part inside other one.
 *
 * This class should provide dependencies to post-bid rewarded provider.
 * It's done by delegating all ability to any interface implementer [realization].
 */
public final class RewardedPostBidDi implements ProviderDi {

    /**
     * The only value this class supplies itself; BidMachineRewardedLoader passes it to its base
     * class.
     */
    @NotNull
    public final BidMachineRewardedProvider postBidProvider;
    /**
     * Answers for the calendar, ad counters, logger dependencies, common info, analytics and
     * session manager, with nothing cached here.
     */
    public final ProviderDi providerDi;

    public RewardedPostBidDi(@NotNull BidMachineRewardedProvider postBidProvider,
                             @NotNull ProviderDi providerDi) {
        this.postBidProvider = postBidProvider;
        this.providerDi = providerDi;
    }

    @NotNull
    public final BidMachineRewardedProvider getPostBidProvider() {
        return postBidProvider;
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
        // Becomes the session tracker that BidLoadListener hands to each BidMachineRewarded.
        return providerDi.getSessionManager();
    }
}
