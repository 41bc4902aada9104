package app.lanvitec.campaign;

import com.lorrafen.lanvitec.model.Campaign;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Chooses the campaign to show and records shows and impressions. CampaignManager implements it.
 */
public interface CampaignController {

    /**
     * Whether a rewarded campaign can be shown now.
     */
    boolean hasCampaign();

    /**
     * The campaign to show now (rewarded or not), only when its page is cached; null otherwise.
     */
    @Nullable
    Campaign getCampaign(boolean rewarded);

    void showCampaign(@NotNull Campaign campaign);

    void recordImpression(@NotNull Campaign campaign);
}
