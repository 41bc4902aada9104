/*
 * Base ProviderDi that owns the session manager and a RewardedDependencies logger source. The
 * calendar, ad counters, event enricher and analytics are each read from that logger source on
 * every call instead of being stored here. The activity and visibility trackers are kept as public
 * fields.
 */
package app.rewarded.di;

import ads.rewarded.logging.deps.RewardedDependencies;
import app.analytics.EventListener;
import h.e.c.providers.EventEnricher;
import app.consentinfo.ConnectionManager;
import activity.lifecycle.ActivityLifecycle;
import activity.visibility.VisibilityProvider;
import app.lifecycle.session.SessionManager;
import app.time.Calendar2;
import app.safety.storage.AdCounters;

import org.jetbrains.annotations.NotNull;

public final class TrackingDi implements ProviderDi, RewardedDependencies {

    @NotNull
    public final ActivityLifecycle activityTracker;
    @NotNull
    public final SessionManager sessionTracker;
    @NotNull
    public final VisibilityProvider applicationTracker;
    @NotNull
    public final RewardedDependencies loggerDi;

    public TrackingDi(@NotNull ConnectionManager connectionManager, @NotNull ActivityLifecycle activityTracker, @NotNull SessionManager sessionManager, @NotNull VisibilityProvider applicationTracker, @NotNull RewardedDependencies loggerDi) {
        this.activityTracker = activityTracker;
        this.sessionTracker = sessionManager;
        this.applicationTracker = applicationTracker;
        this.loggerDi = loggerDi;
    }

    @NotNull
    public RewardedDependencies getLoggerDi() {
        // Returning the stored source lets a RewardedProviderDi built on top of this one reach it
        // through its own getLoggerDi.
        return loggerDi;
    }

    @NotNull
    public SessionManager getSessionManager() {
        return sessionTracker;
    }

    @NotNull
    public Calendar2 getCalendar() {
        // The calendar is read through loggerDi on each call, so this object and anything wrapping
        // it see the same calendar that loggerDi returns.
        return loggerDi.getCalendar();
    }

    @NotNull
    @Override
    public AdCounters getAdCounters() {
        return loggerDi.getAdCounters();
    }

    @NotNull
    public EventEnricher getCommonInfo() {
        return loggerDi.getCommonInfo();
    }

    @NotNull
    public EventListener getAnalytics() {
        return loggerDi.getAnalytics();
    }
}
