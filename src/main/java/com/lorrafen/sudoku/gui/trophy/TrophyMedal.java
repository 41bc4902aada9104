/*
 * Wraps a SeasonMedal and a highlight flag as a parcelable display model. The constructor derives
 * the medal type, tier, icon, label and season resources, and the date string. Only the season
 * medal and the flag are written to a parcel. The creator reads them back in the same order and
 * runs the constructor, so every other field is rebuilt rather than stored.
 */
package com.lorrafen.sudoku.gui.trophy;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.level.generator.ThemeMedal;
import app.config2.EntryPoint;
import app.achievement.MedalTier;

import com.lorrafen.sudoku.game.store.SeasonMedal;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class TrophyMedal implements Parcelable {
    @NotNull
    public final SeasonMedal seasonMedal;
    public final boolean highlighted;

    public static final Parcelable.Creator CREATOR = new TrophyMedalCreator();


    @NotNull
    public final String seasonName;
    public final int value;
    public final int titleRes;
    public final int subtitleRes;
    @NotNull
    public final MedalTier tier;
    @NotNull
    public final EntryPoint seasonRank;

    @NotNull
    public final String getLabel() {

        // Returns the medal's date string, which is held in seasonName.
        return seasonName;
    }

    public final int getValue() {
        return value;
    }


    public final int getSubtitleRes() {
        return subtitleRes;
    }

    @NotNull
    public final MedalTier getTier() {
        return tier;
    }

    @NotNull
    public final EntryPoint getRank() {
        return seasonRank;
    }

    @NotNull
    public final String formatTitle(@NotNull Context cnt) {
        // Joins the season resource string, a space, and the label resource string; for example,
        // "Winter" and "Gold" give "Winter Gold".
        StringBuilder builder = new StringBuilder();

        String title1 = cnt.getString(subtitleRes);
        builder.append(title1);
        builder.append(" ");
        String title2 = cnt.getString(titleRes);
        builder.append(title2);
        return builder.toString();
    }

    public final boolean isHighlighted() {
        return highlighted;
    }

    public TrophyMedal(@NotNull SeasonMedal seasonMedal, boolean highlighted) {
        this.seasonMedal = seasonMedal;
        this.highlighted = highlighted;

        this.seasonRank = seasonMedal.getMedal().getType();
        ThemeMedal medal = seasonMedal.getMedal();

        // Gold takes precedence over silver, and silver over bronze; a medal that reports none of
        // the three also gets BRONZE.
        tier = medal.isGold()
                ? MedalTier.GOLD
                : (medal.isSilver()
                ? MedalTier.SILVER
                : (medal.isBronze()
                ? MedalTier.BRONZE
                : MedalTier.BRONZE));

        // value holds the medal's icon resource id, not a count.
        value = seasonMedal.getMedal().getIconRes();
        titleRes = seasonMedal.getMedal().getLabelRes();
        subtitleRes = seasonMedal.getMedal().getSeason();
        seasonName = seasonMedal.getDate();


    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        this.seasonMedal.writeToParcel(parcel, 0);
        // The boolean is written as int 1 or 0, and the creator treats any nonzero int as true.
        parcel.writeInt(this.highlighted ? 1 : 0);
    }

    public TrophyMedal(SeasonMedal seasonMedal, boolean highlighted, int mask, DefaultConstructorMarker marker) {
        // When bit 2 of mask is set, highlighted is forced to true; the marker argument is
        // ignored.
        this(seasonMedal, (mask & 2) != 0 ? true : highlighted);
    }

    public static final class TrophyMedalCreator implements Parcelable.Creator {
        @Override
        @NotNull
        public final Object createFromParcel(@NotNull Parcel in) {
            // Reads must mirror writeToParcel: the SeasonMedal comes first, then the flag int.
            return new TrophyMedal((SeasonMedal) SeasonMedal.CREATOR.createFromParcel(in), in.readInt() != 0);
        }

        @Override
        @NotNull
        public final Object[] newArray(int size) {
            return (Object[]) (new TrophyMedal[size]);
        }
    }
}
