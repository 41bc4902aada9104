package app.lanvitec.campaign;

import app.lanvitec.model.CacheableCampaign;
import app.lanvitec.model.CampaignGroup;

import com.lorrafen.lanvitec.model.Campaign;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Picks campaigns of one group (interstitial or rewarded) and records their shows.
 */
public interface CampaignProvider {

    /**
     * The campaign to show now in this session, or null.
     */
    @Nullable
    Campaign getCampaign(int session);

    /**
     * Called on the campaign's impression; counts it.
     */
    void onCampaignShown(@NotNull Campaign campaign, int session);

    /**
     * Called when the campaign is requested to be shown.
     */
    void markCampaignShown(@NotNull Campaign campaign, int session);

    /**
     * The cacheable campaign that will be shown next, so its page can be cached ahead.
     */
    @Nullable
    CacheableCampaign getScheduledCampaign(int session);

    /**
     * Switches to the group of a new config.
     */
    void updateGroup(@NotNull CampaignGroup group);
}
