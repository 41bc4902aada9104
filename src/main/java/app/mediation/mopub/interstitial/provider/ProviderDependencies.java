/*
 * Holds the app-wide activity, session and visibility trackers and acts as both ProviderDi and
 * LoggerDi. The calendar, event enricher, event listener and ad counters are forwarded to the
 * given loggerDi, and getLoggerDi returns that same object. Because this class is itself a
 * LoggerDi, it can stand in for the logger dependencies it wraps.
 */
package app.mediation.mopub.interstitial.provider;

import com.app.ads.common.logger.provider.di.LoggerDi;
import app.safety.storage.AdCounters;
import app.analytics.EventListener;
import h.e.c.providers.EventEnricher;
import app.consentinfo.ConnectionManager;
import activity.lifecycle.ActivityLifecycle;
import activity.visibility.VisibilityProvider;
import app.lifecycle.session.SessionManager;
import app.time.Calendar2;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ProviderDependencies implements ProviderDi, LoggerDi {

    @NotNull public final ActivityLifecycle  activityTracker;
    @NotNull public final SessionManager     sessionTracker;
    @NotNull public final VisibilityProvider applicationTracker;

    @NotNull public final LoggerDi loggerDi;

    public ProviderDependencies(
            @NotNull final ConnectionManager  connectionManager,
            @NotNull final ActivityLifecycle   activityTracker,
            @NotNull final SessionManager      sessionTracker,
            @NotNull final VisibilityProvider applicationTracker,
            @NotNull final LoggerDi           loggerDi
    ) {
        // Each argument is checked for null before any field is assigned.
        Intrinsics.checkNotNullParameter(connectionManager, "connectionManager");
        Intrinsics.checkNotNullParameter(activityTracker, "activityTracker");
        Intrinsics.checkNotNullParameter(sessionTracker, "sessionTracker");
        Intrinsics.checkNotNullParameter(applicationTracker, "applicationTracker");
        Intrinsics.checkNotNullParameter(loggerDi, "loggerDi");

        this.activityTracker = activityTracker;
        this.sessionTracker = sessionTracker;
        this.applicationTracker = applicationTracker;

        this.loggerDi = loggerDi;
    }

    /**
     * This returns the wrapped object and not this wrapper, so a caller that asks for a LoggerDi
     * gets the injected instance.
     */
    @NotNull
    @Override
    public LoggerDi getLoggerDi() {
        return loggerDi;
    }

    /**
     * These four calls ask loggerDi each time and return no stored copies.
     */
    @NotNull @Override public Calendar2        getCalendar()       {return loggerDi.getCalendar();}
    @NotNull @Override public EventEnricher    getEventEnricher()  {return loggerDi.getEventEnricher();}
    @NotNull @Override public EventListener    getEventListener()  {return loggerDi.getEventListener();}
    @NotNull @Override public AdCounters getAdCounters() {return loggerDi.getAdCounters();}
}
