/*
 * Holds one parsed campaign list and its shuffle flag, each null when its key is missing. The
 * getters return the fields unchanged.
 */
package app.lanvitec.config.dto;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * One campaign list of the config with its shuffle flag (1 = shuffle).
 */
public final class CampaignGroupDto {
    @Nullable
    public final Integer shuffle;
    /**
     * Elements are typed as the abstract CampaignDto, so one list can mix dialog, web and playable
     * entries.
     */
    @Nullable
    public final List<CampaignDto> campaigns;

    public CampaignGroupDto(@Nullable Integer shuffle, @Nullable List<CampaignDto> campaigns) {
        this.shuffle = shuffle;
        this.campaigns = campaigns;
    }

    @Nullable
    public final Integer getShuffle() {
        return shuffle;
    }

    @Nullable
    public final List<CampaignDto> getCampaigns() {
        return campaigns;
    }
}
