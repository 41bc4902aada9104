/*
 * Adds the page url and the duration of a playable campaign to the shared campaign fields. The
 * values are stored as given and only read through the getters.
 */
package app.lanvitec.config.dto;

import org.jetbrains.annotations.Nullable;

/**
 * A campaign of type "playable": a web page at campaignUrl; duration (seconds) only counts for rewarded
 * campaigns.
 */
public final class PlayableCampaignDto extends CampaignDto {
    @Nullable
    public final String campaignUrl;
    /**
     * A Long, so an absent duration stays null instead of becoming 0 seconds.
     */
    @Nullable
    public final Long duration;

    public PlayableCampaignDto(@Nullable String id, @Nullable Integer start, @Nullable Integer interval,
            @Nullable Integer count, @Nullable String appPackageName, @Nullable String clickUrl,
            @Nullable String impressionUrl, @Nullable String campaignUrl, @Nullable Long duration) {
        super(id, start, interval, count, appPackageName, clickUrl, impressionUrl);
        this.campaignUrl = campaignUrl;
        this.duration = duration;
    }

    @Nullable
    public final String getCampaignUrl() {
        return campaignUrl;
    }

    @Nullable
    public final Long getDuration() {
        return duration;
    }
}
