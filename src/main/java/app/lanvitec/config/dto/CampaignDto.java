/*
 * Abstract base holding the fields shared by the dialog, web and playable campaign DTOs. Each of
 * those passes these seven values to this constructor and adds its own. The fields are public and
 * final, and each getter returns its field unchanged, so a DTO is built once from parsed json and
 * only read afterwards.
 */
package app.lanvitec.config.dto;

import org.jetbrains.annotations.Nullable;

/**
 * The fields every campaign of the cross-promo config json has. Every field is nullable because
 * the json may lack any key; DefaultConfigMapper checks which are required.
 */
public abstract class CampaignDto {
    /**
     * start, interval and count are boxed, so a key missing from the json stays distinguishable
     * from an explicit 0.
     */
    @Nullable
    public final String id;
    @Nullable
    public final Integer start;
    @Nullable
    public final Integer interval;
    @Nullable
    public final Integer count;
    @Nullable
    public final String appPackageName;
    @Nullable
    public final String clickUrl;
    @Nullable
    public final String impressionUrl;

    public CampaignDto(@Nullable String id, @Nullable Integer start, @Nullable Integer interval,
            @Nullable Integer count, @Nullable String appPackageName, @Nullable String clickUrl,
            @Nullable String impressionUrl) {
        this.id = id;
        this.start = start;
        this.interval = interval;
        this.count = count;
        this.appPackageName = appPackageName;
        this.clickUrl = clickUrl;
        this.impressionUrl = impressionUrl;
    }

    @Nullable
    public final String getId() {
        return id;
    }

    @Nullable
    public final Integer getStart() {
        return start;
    }

    @Nullable
    public final Integer getInterval() {
        return interval;
    }

    @Nullable
    public final Integer getCount() {
        return count;
    }

    @Nullable
    public final String getAppPackageName() {
        return appPackageName;
    }

    @Nullable
    public final String getClickUrl() {
        return clickUrl;
    }

    @Nullable
    public final String getImpressionUrl() {
        return impressionUrl;
    }
}
