/*
 * Picks the interstitial campaign for a session from the main group, allowing at most one request
 * and one show per session. It offers the first campaign, in group order, whose schedule hits this
 * session, whose app is not installed, whose impressions are under its count and whose skip limit
 * is not reached. The same filters, minus the session markers and with non-cacheable campaigns
 * dropped, choose the campaign to cache by earliest upcoming show session.
 */
package app.lanvitec.campaign;

import android.content.Context;

import app.cache.errors.CacheController;
import sdk.core.crosspromo.log.CrossPromoLogs;
import app.lanvitec.model.CacheableCampaign;
import lanvitec.settings.LanviTecStorage;
import app.device.AppInfoKt;

import com.lorrafen.lanvitec.model.Campaign;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InterstitialCampaignProvider extends AbstractCampaignProvider {
    public final CacheController cacheErrorCountSkipManager;

    public InterstitialCampaignProvider(@NotNull Context context, @NotNull LanviTecStorage settings,
            @NotNull CacheController cacheErrorCountSkipManager) {
        super(context, settings);
        this.cacheErrorCountSkipManager = cacheErrorCountSkipManager;
    }

    @Override
    @Nullable
    public Campaign getCampaign(int session) {
        if (getStorage().getLastPromoRequestSessionNumber() == session) {
            CrossPromoLogs.logger.debug("Was requested during this session. Ignore show");
            return null;
        }
        // The request marker is written before the group and show checks, so even a call that
        // returns null uses up this session's request, and any second call in the same session
        // returns null at once.
        getStorage().setLastPromoRequestSessionNumber(session);
        if (!getGroup().isEnabled()) {
            return null;
        }
        // Set by markCampaignShown, so after one show no other interstitial is offered until the
        // session number changes.
        if (getStorage().getLastPromoSessionNumber() == session) {
            CrossPromoLogs.logger.debug("Was shown during this session. Ignore show");
            return null;
        }

        for (Campaign campaign : getGroup().getCampaigns()) {
            if (CampaignScheduleKt.canBeShown(campaign, session)
                    && !AppInfoKt.isApplicationInstalled(getAppContext(), campaign.getPackageName())
                    && getStorage().getImpressionCount(campaign.getId()) < campaign.getCount()
                    && (!(campaign instanceof CacheableCampaign)
                            || !cacheErrorCountSkipManager.isSkipLimitReached((CacheableCampaign) campaign))) {
                return campaign;
            }
        }
        return null;
    }

    @Override
    public void onCampaignShown(@NotNull Campaign campaign, int session) {
        getStorage().incrementImpressions(campaign.getId());
        int totalImpressions = getStorage().getImpressionCount(campaign.getId());
        CrossPromoLogs.logger.debug("Show: totalImpressions: " + totalImpressions + " sessionNumber: " + session);
    }

    @Override
    public void markCampaignShown(@NotNull Campaign campaign, int session) {
        getStorage().setLastPromoSessionNumber(session);
    }

    @Override
    @Nullable
    public CacheableCampaign getScheduledCampaign(int session) {
        if (!getGroup().isEnabled()) {
            return null;
        }
        // Eligible campaign with the earliest next show session
        CacheableCampaign scheduledCampaign = null;
        int minNextShowSession = 0;
        for (Campaign campaign : getGroup().getCampaigns()) {
            if (AppInfoKt.isApplicationInstalled(getAppContext(), campaign.getPackageName())) {
                continue;
            }
            if (getStorage().getImpressionCount(campaign.getId()) >= campaign.getCount()) {
                continue;
            }
            if (!(campaign instanceof CacheableCampaign)
                    || cacheErrorCountSkipManager.isSkipLimitReached((CacheableCampaign) campaign)) {
                continue;
            }
            int nextShowSession = CampaignScheduleKt.getNextShowSession(campaign, session);
            // The strict comparison keeps the earlier campaign on ties, and -1 (no schedule or
            // session 0) rules a campaign out. Example: A next at 7 and B next at 5 picks B.
            if (nextShowSession >= 0 && (scheduledCampaign == null || minNextShowSession > nextShowSession)) {
                scheduledCampaign = (CacheableCampaign) campaign;
                minNextShowSession = nextShowSession;
            }
        }
        return scheduledCampaign;
    }
}
