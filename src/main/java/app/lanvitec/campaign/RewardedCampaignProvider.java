/*
 * Rotates through the rewarded group so every eligible campaign is offered once before any is
 * offered again, keeping a stored marker per id. findNextCampaign merges the stored markers with
 * the group. markCampaignShown writes the merged map back with the shown campaign set to 1. When
 * every marker is 1, eligible campaigns return to 0 and a new round starts. The session number
 * plays no part in the choice, and the campaign to cache is the one that would be offered now.
 */
package app.lanvitec.campaign;

import android.content.Context;

import app.cache.errors.CacheController;
import sdk.core.crosspromo.log.CrossPromoLogs;
import app.lanvitec.model.CacheableCampaign;
import app.lanvitec.model.CampaignGroup;
import lanvitec.settings.LanviTecStorage;
import app.device.AppInfoKt;

import com.lorrafen.lanvitec.model.Campaign;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RewardedCampaignProvider extends AbstractCampaignProvider {
    public final CacheController cacheErrorCountSkipManager;

    public RewardedCampaignProvider(@NotNull Context context, @NotNull LanviTecStorage settings,
            @NotNull CacheController cacheErrorCountSkipManager) {
        super(context, settings);
        this.cacheErrorCountSkipManager = cacheErrorCountSkipManager;
    }

    @Override
    @Nullable
    public Campaign getCampaign(int session) {
        return findNextCampaign();
    }

    @Override
    public void onCampaignShown(@NotNull Campaign campaign, int session) {
        getStorage().incrementImpressions(campaign.getId());
        int totalImpressions = getStorage().getImpressionCount(campaign.getId());
        CrossPromoLogs.logger.debug("Show: totalImpressions: " + totalImpressions + " sessionNumber: " + session);
    }

    @Override
    public void markCampaignShown(@NotNull Campaign campaign, int session) {
        // The map is rebuilt from storage before the shown id is set to 1, so the same write drops
        // stale ids and resets a finished round.
        Map<String, Integer> campaignMap = buildCampaignMap(getGroup());
        campaignMap.put(campaign.getId(), 1);
        getStorage().setImpressions(campaignMap);
    }

    @Override
    @Nullable
    public CacheableCampaign getScheduledCampaign(int session) {
        Campaign campaign = findNextCampaign();
        // A non-cacheable next campaign yields null rather than some later cacheable one.
        return campaign instanceof CacheableCampaign ? (CacheableCampaign) campaign : null;
    }

    /**
     * Marker values: -1 not shown yet, 1 shown or excluded, 0 may be shown again.
     */
    public final Map<String, Integer> buildCampaignMap(CampaignGroup group) {
        // Merge stored markers with the group's campaigns, new campaigns are marked as not shown.
        Map<String, Integer> map = new TreeMap<>(getStorage().getImpressions());
        for (Campaign campaign : group.getCampaigns()) {
            if (!map.containsKey(campaign.getId())) {
                map.put(campaign.getId(), -1);
            }
        }

        // Drop campaigns no longer in the group and mark excluded ones as shown
        Iterator<Map.Entry<String, Integer>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Integer> entry = iterator.next();
            Campaign current = group.get(entry.getKey());
            // Stored ids the group no longer has are dropped here, so removed campaigns cannot
            // keep a round from finishing.
            if (current == null) {
                iterator.remove();
                continue;
            }
            // Excluded campaigns count as done, so an installed app or a reached skip limit never
            // holds a round open.
            if (isExcluded(current)) {
                entry.setValue(1);
            }
        }

        boolean allShown = true;
        for (Integer value : map.values()) {
            if (value != 1) {
                allShown = false;
                break;
            }
        }
        // Example: group [A, B] with stored {A:1, B:1} and B's app installed gives {A:0, B:1}, so
        // only A can open the new round. An empty map also counts as all shown but has nothing to
        // reset.
        if (allShown) {
            // All campaigns were processed - unmark campaigns that are still valid
            for (String key : map.keySet()) {
                Campaign current = group.get(key);
                if (current != null && !isExcluded(current)) {
                    map.put(key, 0);
                }
            }
        }

        return map;
    }

    /**
     * Returns the first campaign not shown yet or, if there is none, the first one that may be
     * shown again.
     */
    public final Campaign findNextCampaign() {
        if (!getGroup().isEnabled()) {
            return null;
        }
        if (!getGroup().hasCampaigns()) {
            return null;
        }

        Map<String, Integer> campaignMap = buildCampaignMap(getGroup());
        // state is -1 while any campaign is still unshown this round, so only those qualify;
        // otherwise markers of 0 qualify. Iteration follows group order, not sorted id order.
        // Example: {A:1, B:-1, C:-1} picks B and {A:0, B:1} picks A. If all are excluded and stay
        // at 1, null is returned.
        int state = campaignMap.containsValue(Integer.valueOf(-1)) ? -1 : 0;
        for (Campaign campaign : getGroup().getCampaigns()) {
            Integer marker = campaignMap.get(campaign.getId());
            // An id with no marker is treated as not shown yet.
            if ((marker != null ? marker.intValue() : -1) <= state) {
                return campaign;
            }
        }
        return null;
    }

    public final boolean isExcluded(Campaign campaign) {
        return AppInfoKt.isApplicationInstalled(getAppContext(), campaign.getPackageName())
                || campaign instanceof CacheableCampaign
                && cacheErrorCountSkipManager.isSkipLimitReached((CacheableCampaign) campaign);
    }
}
