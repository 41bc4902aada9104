/*
 * Supplies ProviderDi dependencies by forwarding each getter to a wrapped ProviderDi, and adds the
 * LanviTec API, the only value it holds itself. Both references are set once in the constructor,
 * so each getter returns whatever the wrapped DI returns at call time.
 */
package lanvitec.rewarded.di;

import ads.rewarded.logging.deps.RewardedDependencies;
import app.rewarded.di.ProviderDi;
import app.analytics.EventListener;
import h.e.c.providers.EventEnricher;
import lanvitec.ui.LanviTecApi;
import app.lifecycle.session.SessionManager;
import app.time.Calendar2;
import app.safety.storage.AdCounters;

import org.jetbrains.annotations.NotNull;

public final class RewardedProviderDiImpl implements ProviderDi {

    @NotNull
    public final LanviTecApi lanviTec;

    /**
     * In LanviTecFactory this is a TrackingDi; none of its values are cached here.
     */
    public final ProviderDi providerDi;

    public RewardedProviderDiImpl(@NotNull LanviTecApi lanviTec,
                                  @NotNull ProviderDi providerDi) {
        this.lanviTec = lanviTec;
        this.providerDi = providerDi;
    }

    /**
     * Not part of ProviderDi, so the concrete type is needed to reach it; RewardedProviderImpl's
     * constructor takes this class and calls it.
     */
    @NotNull
    public final LanviTecApi getLanviTec() {
        return lanviTec;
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
        return providerDi.getSessionManager();
    }
}
