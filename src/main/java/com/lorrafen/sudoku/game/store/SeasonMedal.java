/*
 * Parcelable value holder tying an id and a season id to one ThemeMedal constant and a date
 * string; the id and date can change after construction, while the season and medal cannot.
 * Equality and hashing use all four fields. Parceling writes id, seasonId, the medal's enum name
 * and the date in that order, and the nested creator reads them back in the same order, looking
 * the medal up by name.
 */
package com.lorrafen.sudoku.game.store;

import android.os.Parcel;
import android.os.Parcelable;

import app.level.generator.ThemeMedal;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SeasonMedal implements Parcelable {

    public int id;
    public final int seasonId;
    @NotNull
    public final ThemeMedal medal;
    @NotNull
    public String date;

    public SeasonMedal(int id, int seasonId, @NotNull ThemeMedal medal, @NotNull String date) {
        Intrinsics.checkParameterIsNotNull(medal, "medal");
        Intrinsics.checkParameterIsNotNull(date, "date");
        this.id = id;
        this.seasonId = seasonId;
        this.medal = medal;
        this.date = date;
    }

    // Default-argument constructor: bit 0 of the mask makes the id 0.
    public SeasonMedal(int id, int seasonId, ThemeMedal medal, String date, int i, DefaultConstructorMarker marker) {
        // Only bit 0 of the mask matters: with i = 1 the id becomes 0 whatever id was passed, and
        // with i = 0 the given id is kept.
        this((i & 1) != 0 ? 0 : id, seasonId, medal, date);
    }

    @NotNull
    public final String getDate() {
        return date;
    }

    public final int getId() {
        return id;
    }

    @NotNull
    public final ThemeMedal getMedal() {
        return medal;
    }

    public final int getSeasonId() {
        return seasonId;
    }

    public final void setDate(@NotNull String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        date = str;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof SeasonMedal) {
                SeasonMedal seasonMedal = (SeasonMedal) obj;
                // Two medals are equal only when all four fields match; medal and date are
                // compared with areEqual, which also accepts two nulls.
                if (id == seasonMedal.id && seasonId == seasonMedal.seasonId && Intrinsics.areEqual(medal, seasonMedal.medal) && Intrinsics.areEqual(date, seasonMedal.date)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields as ((id * 31 + seasonId) * 31 + medalHash) * 31 + dateHash, so every
        // field that equals compares also feeds the hash.
        int seasonId2 = ((((id * 31) + seasonId) * 31) + (medal != null ? medal.hashCode() : 0)) * 31;
        String str = date;
        return seasonId2 + (str != null ? str.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SeasonMedal(id=");
        sb.append(id);
        sb.append(", seasonId=");
        sb.append(seasonId);
        sb.append(", medal=");
        sb.append(medal);
        sb.append(", date=");
        sb.append(date);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeInt(id);
        parcel.writeInt(seasonId);
        // The medal travels as its enum name, so renaming a ThemeMedal constant stops parcels
        // written before the rename from being read back.
        parcel.writeString(medal.name());
        parcel.writeString(date);
    }

    public static final class ParcelCreator implements Creator {
        @Override
        @NotNull
        public final Object createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // Java evaluates arguments left to right, so the two readInt calls get id then
            // seasonId, matching writeToParcel. Enum.valueOf throws if the stored name is not a
            // ThemeMedal constant.
            return new SeasonMedal(parcel.readInt(), parcel.readInt(), (ThemeMedal) Enum.valueOf(ThemeMedal.class, parcel.readString()), parcel.readString());
        }

        @Override
        @NotNull
        public final Object[] newArray(int i) {
            return new SeasonMedal[i];
        }
    }
    /**
     * Android finds the creator through this static CREATOR field when it rebuilds the object from
     * a Parcel.
     */
    public static final Creator CREATOR = new ParcelCreator();

}
