/*
 * Assembles the cross-promo stack. The trackers and logging dependencies go into a TrackingDi,
 * which together with the LanviTec instance forms the DI that RewardedProviderImpl reads; that
 * provider is then wrapped for LanviTecAdManager. The factory keeps no fields, so its single
 * instance carries nothing between calls.
 */
package lanvitec.di;

import ads.rewarded.logging.deps.RewardedDependenciesImpl;
import lanvitec.LanviTecAdManager;
import lanvitec.LanviTecManager;
import lanvitec.rewarded.RewardedProviderImpl;
import lanvitec.rewarded.di.RewardedProviderDiImpl;
import app.rewarded.di.TrackingDi;
import app.safety.storage.AdCounters;
import app.analytics.EventListener;
import h.e.c.providers.EventEnricher;
import app.consentinfo.ConnectionManager;
import lanvitec.ui.LanviTec;
import activity.lifecycle.ActivityLifecycle;
import activity.visibility.VisibilityProvider;
import app.lifecycle.session.SessionManager;
import app.time.Calendar2;

import org.jetbrains.annotations.NotNull;

public final class LanviTecFactory {

    @NotNull
    public static final LanviTecFactory instance = new LanviTecFactory();

    /**
     * Builds a new provider graph on every call. The cross-promo API comes from
     * LanviTecSdk.getInstance(). Counters, calendar, analytics and enricher go into the rewarded
     * logging dependencies, and the four trackers go into TrackingDi.
     */
    @NotNull
    public LanviTecManager createManager(@NotNull AdCounters settings,
                                           @NotNull Calendar2 calendar,
                                           @NotNull EventListener analytics,
                                           @NotNull EventEnricher commonInfo,
                                           @NotNull ConnectionManager connectionManager,
                                           @NotNull ActivityLifecycle activityTracker,
                                           @NotNull SessionManager sessionTracker,
                                           @NotNull VisibilityProvider applicationTracker) {
        // Built inside out: RewardedDependenciesImpl first, then TrackingDi, then the DI wrapper
        // with LanviTec.getInstance(), then the provider. RewardedProviderImpl reads only the
        // calendar, the session manager and the LanviTec API from this graph; the other trackers
        // are passed on but not read there.
        RewardedProviderImpl impl =
                new RewardedProviderImpl(new RewardedProviderDiImpl(
                        LanviTec.getInstance(),
                        new TrackingDi(
                                connectionManager,
                                activityTracker,
                                sessionTracker,
                                applicationTracker,
                                new RewardedDependenciesImpl(settings, calendar, analytics, commonInfo))));

        // The return type exposes LanviTecAdManager only through the LanviTecManager interface.
        return new LanviTecAdManager(new RewardedProviderDi(impl));
    }
}
