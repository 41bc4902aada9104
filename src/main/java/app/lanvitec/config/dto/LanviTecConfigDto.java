/*
 * Root of the parsed config json. It holds the two thresholds and the two campaign groups exactly
 * as read, each null when its key is absent.
 */
package app.lanvitec.config.dto;

import org.jetbrains.annotations.Nullable;

/**
 * The cross-promo config json: "limit" and "delay" (cache error thresholds), "campaigns" and
 * "rewarded_campaigns".
 */
public final class LanviTecConfigDto {
    /**
     * Both thresholds are boxed Integers, so a missing key is null here rather than 0, and the two
     * cases can be told apart.
     */
    @Nullable
    public final Integer limit;
    @Nullable
    public final Integer delay;
    @Nullable
    public final CampaignGroupDto campaigns;
    @Nullable
    public final CampaignGroupDto rewardedCampaigns;

    public LanviTecConfigDto(@Nullable Integer limit, @Nullable Integer delay, @Nullable CampaignGroupDto campaigns,
            @Nullable CampaignGroupDto rewardedCampaigns) {
        this.limit = limit;
        this.delay = delay;
        this.campaigns = campaigns;
        this.rewardedCampaigns = rewardedCampaigns;
    }

    @Nullable
    public final Integer getLimit() {
        return limit;
    }

    @Nullable
    public final Integer getDelay() {
        return delay;
    }

    @Nullable
    public final CampaignGroupDto getCampaigns() {
        return campaigns;
    }

    @Nullable
    public final CampaignGroupDto getRewardedCampaigns() {
        return rewardedCampaigns;
    }
}
