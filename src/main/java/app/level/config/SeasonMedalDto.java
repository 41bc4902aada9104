/*
 * Medal dialog contents read from JSON under the keys "medal", "title" and "description", with
 * value equality over those three fields. SeasonMedalMapperKt turns an instance into a DialogPack
 * for display.
 */
package app.level.config;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import app.level.generator.ThemeMedal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SeasonMedalDto {
    /**
     * Medal shown on dialog window
     */
    @SerializedName("medal")
    @Nullable
    private final ThemeMedal medal;

    /**
     * Medal title on dialog window
     */
    @SerializedName("title")
    @Nullable
    private final String title;

    /**
     * Medal description on dialog window
     */
    @SerializedName("description")
    @Nullable
    private final String description;

    public SeasonMedalDto(
            @Nullable ThemeMedal medal,
            @Nullable String title,
            @Nullable String description
    ) {
        this.medal = medal;
        this.title = title;
        this.description = description;
    }

    /**
     * Instantiates a new SeasonMedal dto with default values.
     */
    public SeasonMedalDto() {
        // All fields null; any key missing from the JSON stays null.
        this(null, null, null);
    }

    @Nullable
    public final String getDescription() {
        return this.description;
    }
    @Nullable
    public final ThemeMedal getMedal() {
        return this.medal;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SeasonMedalDto)) {
            return false;
        }
        SeasonMedalDto dto = (SeasonMedalDto) other;
        // Compares each field with Objects.equals, so two nulls count as equal.
        return Objects.equals(medal, dto.medal)
                && Objects.equals(title, dto.title)
                && Objects.equals(description, dto.description);
    }

    @Override
    public int hashCode() {
        // Computes (medal·31 + title)·31 + description, with null parts counting as 0. For
        // example, a null medal, title "a" (hash 97) and a null description give 97·31 = 3007.
        int result = (medal != null ? medal.hashCode() : 0) * 31;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        return result + (description != null ? description.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        // Returns the label SeasonMedalDialogDto followed by the medal, title and description,
        // with null fields printed as "null".
        return "SeasonMedalDialogDto(medal=" + medal + ", title=" + title + ", description=" + description + ")";
    }
}
