/*
 * Creates LanviTec rewarded ad objects on demand and reports readiness straight from the LanviTec
 * API. The calendar, the API and the session manager are copied out of the DI at construction.
 */
package lanvitec.rewarded;

import app.ads.AdNetwork;
import app.ads.AdType;
import lanvitec.rewarded.di.RewardedProviderDiImpl;
import app.ads.model.AdInfoImpl;
import app.ads.model.Identifiable;
import lanvitec.ui.LanviTecApi;
import app.lifecycle.session.SessionManager;
import app.time.Calendar2;

import org.jetbrains.annotations.NotNull;

public final class RewardedProviderImpl implements RewardedProvider {

    public final Calendar2 calendar;

    public final LanviTecApi lanviTec;

    public final SessionManager sessionTracker;

    public RewardedProviderImpl(@NotNull RewardedProviderDiImpl di) {
        calendar = di.getCalendar();
        lanviTec = di.getLanviTec();
        sessionTracker = di.getSessionManager();
    }

    @NotNull
    @Override
    public LanviTecRewardedAd createImpression(@NotNull Identifiable impressionId) {
        // Describes the impression as a REWARDED ad from AdNetwork.LANVITEC with the fixed values
        // shown. calendar.now() is read twice, so the two timestamps may differ slightly.
        AdInfoImpl adInfo = new AdInfoImpl(AdType.REWARDED,
                                           impressionId,
                                           0.0,
                                           calendar.now(),
                                           calendar.now(),
                                           AdNetwork.LANVITEC,
                                           "",
                                           null);
        // Each ad gets a new NoOpAdLogger, so its placement events are not recorded.
        return new LanviTecRewardedAd(adInfo, lanviTec, new NoOpAdLogger(), sessionTracker);

    }

    @Override
    public boolean isLoaded() {
        return lanviTec.isReady();
    }
}
