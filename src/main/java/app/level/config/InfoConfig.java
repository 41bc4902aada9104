/*
 * Gson-mapped season information block read from JSON. It groups a title, notification settings,
 * an event image, three image dialogs, extra banner styling, three medal tiers and an array of
 * combo medals. Every field is final and nullable, so the object is fixed once Gson has filled it,
 * and readers must treat any missing key as null. The no-argument constructor supplies the mask
 * that starts all eleven fields at null.
 */
package app.level.config;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

import app.level.generator.ThemeMedal;
import kotlin.jvm.internal.DefaultConstructorMarker;

@SuppressWarnings("unused")
public final class InfoConfig {
    @SerializedName("title")
    @Nullable
    private final String title;
    @SerializedName("notifications")
    @Nullable
    private final SeasonNotificationsDto notifications;
    @SerializedName("eventImage")
    @Nullable
    private final TileLayoutDto eventImage;
    /**
     * whatsNew, completed and medals share the SeasonImageDialog type and differ only by their
     * JSON key.
     */
    @SerializedName("whatsNew")
    @Nullable
    private final SeasonImageDialog whatsNew;
    /**
     * Banner styling that is read from its own nested JSON object; see SeasonInfoExtra.
     */
    @SerializedName("seasonInfoExtra")
    @Nullable
    private final SeasonInfoExtra seasonInfoExtra;
    @SerializedName("completed")
    @Nullable
    private final SeasonImageDialog completed;
    @SerializedName("medals")
    @Nullable
    private final SeasonImageDialog medals;
    /**
     * gold, silver and bronze each map one medal tier to its own SeasonMedalDto.
     */
    @SerializedName("gold")
    @Nullable
    private final SeasonMedalDto gold;
    @SerializedName("silver")
    @Nullable
    private final SeasonMedalDto silver;
    @SerializedName("bronze")
    @Nullable
    private final SeasonMedalDto bronze;
    /**
     * The getter returns the stored array itself, so callers see and share the same elements.
     */
    @SerializedName("comboMedals")
    @Nullable
    private final ThemeMedal[] comboMedals;

    public InfoConfig(
            @Nullable String title,
            @Nullable SeasonNotificationsDto notifications,
            @Nullable TileLayoutDto eventImage,
            @Nullable SeasonImageDialog whatsNew,
            @Nullable SeasonInfoExtra seasonInfoExtra,
            @Nullable SeasonImageDialog completed,
            @Nullable SeasonImageDialog medals,
            @Nullable SeasonMedalDto gold,
            @Nullable SeasonMedalDto silver,
            @Nullable SeasonMedalDto bronze,
            @Nullable ThemeMedal[] comboMedals
    ) {
        this.title = title;
        this.notifications = notifications;
        this.eventImage = eventImage;
        this.whatsNew = whatsNew;
        this.seasonInfoExtra = seasonInfoExtra;
        this.completed = completed;
        this.medals = medals;
        this.gold = gold;
        this.silver = silver;
        this.bronze = bronze;
        this.comboMedals = comboMedals;
    }

    @Nullable
    public final SeasonMedalDto getBronze() {
        return this.bronze;
    }

    @Nullable
    public final ThemeMedal[] getComboMedals() {
        return this.comboMedals;
    }

    @Nullable
    public final SeasonImageDialog getCompleted() {
        return this.completed;
    }

    @Nullable
    public final TileLayoutDto getEventImage() {
        return this.eventImage;
    }

    @Nullable
    public final SeasonMedalDto getGold() {
        return this.gold;
    }

    @Nullable
    public final SeasonImageDialog getMedals() {
        return this.medals;
    }

    @Nullable
    public final SeasonNotificationsDto getNotifications() {
        return this.notifications;
    }

    @Nullable
    public final SeasonInfoExtra getSeasonInfoExtra() {
        return this.seasonInfoExtra;
    }

    @Nullable
    public final SeasonMedalDto getSilver() {
        return this.silver;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final SeasonImageDialog getWhatsNew() {
        return this.whatsNew;
    }

    // Default-arguments constructor: each set bit in mask replaces that argument with null.
    public InfoConfig(String title, SeasonNotificationsDto notifications, TileLayoutDto eventImage, SeasonImageDialog whatsNew, SeasonInfoExtra seasonInfoExtra, SeasonImageDialog completed, SeasonImageDialog medals, SeasonMedalDto gold, SeasonMedalDto silver, SeasonMedalDto bronze, ThemeMedal[] comboMedals, int mask, DefaultConstructorMarker marker) {
        // Each of the eleven arguments has its own bit in parameter order, from 1 for title up to
        // 1024 for comboMedals; e.g. mask 6 (2+4) nulls only notifications and eventImage.
        this((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? null : notifications, (mask & 4) != 0 ? null : eventImage, (mask & 8) != 0 ? null : whatsNew, (mask & 16) != 0 ? null : seasonInfoExtra, (mask & 32) != 0 ? null : completed, (mask & 64) != 0 ? null : medals, (mask & 128) != 0 ? null : gold, (mask & 256) != 0 ? null : silver, (mask & 512) != 0 ? null : bronze, (mask & 1024) != 0 ? null : comboMedals);
    }

    public InfoConfig() {
        // 2047 is 2^11 - 1, which sets all eleven bits, so every field starts null.
        this((String)null, (SeasonNotificationsDto)null, (TileLayoutDto)null, (SeasonImageDialog)null, (SeasonInfoExtra)null, (SeasonImageDialog)null, (SeasonImageDialog)null, (SeasonMedalDto)null, (SeasonMedalDto)null, (SeasonMedalDto)null, (ThemeMedal[])null, 2047, (DefaultConstructorMarker)null);
    }
}
