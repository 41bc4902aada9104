/*
 * Holds one achievement's definition and progress as a Parcelable value that can pass between
 * Android components. Id, resource name, category, tier, position and target are final, while
 * progress, state and date can change. equals and hashCode cover all nine fields. writeToParcel
 * and the creator must keep the same field order.
 */
package com.lorrafen.sudoku.achievement;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vendor.sdk.app.achievement.AchievementStates;

public final class Achievement implements Parcelable {
    @NotNull
    public final String achievementId;
    @NotNull
    public final String resName;
    @NotNull
    public final String category;
    /**
     * Tier takes part in equals, hashCode and the parcel, but toString leaves it out.
     */
    public final int tier;

    public final int getTier() {
        return this.tier;
    }

    public final int position;
    public final int target;
    /**
     * Progress, state and date are public and mutable, and they feed equals and hashCode. Changing
     * them alters the hash of an instance already stored in a hash-based collection.
     */
    public int progress;
    public int state;
    @NotNull
    public String date;

    @NotNull
    public final String getCategory() {
        return this.category;
    }

    public final int getPosition() {
        return this.position;
    }

    public final int getProgress() {
        return this.progress;
    }

    @NotNull
    public final String getDate() {
        return this.date;
    }

    @NotNull
    public final String getResName() {
        return this.resName;
    }

    public final int getTarget() {
        return this.target;
    }

    @NotNull
    public final String getId() {
        return this.achievementId;
    }

    public final int getState() {
        return this.state;
    }

    public final void setState(int state) {
        this.state = state;
    }

    /**
     * Counts state values 2 and 3 as completed; every other value returns false.
     */
    public final boolean isCompleted() {
        int state = this.state;
        return state == 2 || state == 3;
    }

    @Override
    @NotNull
    public String toString() {
        // Leaves out resName and tier, and prints state through AchievementStates.nameOf rather
        // than as the raw number.
        StringBuilder builder = new StringBuilder().append("Achievement(id='").append(achievementId).append("', category='").append(category).append("', position=").append(position).append(", target=").append(target).append(", progress=").append(progress).append(", state=");
        return builder.append(AchievementStates.nameOf(state)).append(", date=").append(date).append(")").toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof Achievement) {
            Achievement achievement = (Achievement) other;
            // Strings are compared with Intrinsics.areEqual, which treats two nulls as equal; ints
            // are compared with ==.
            return Intrinsics.areEqual(achievementId, achievement.achievementId) && Intrinsics.areEqual(resName, achievement.resName) && Intrinsics.areEqual(category, achievement.category) && tier == achievement.tier && position == achievement.position && target == achievement.target && progress == achievement.progress && state == achievement.state && Intrinsics.areEqual(date, achievement.date);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        String value = this.achievementId;
        int categoryHash = 0;
        int idHash = (value != null ? value.hashCode() : 0) * 31;
        value = this.resName;
        int resNameHash = (idHash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.category;
        if (value != null) {
            categoryHash = value.hashCode();
        }

        // Applies the usual 31-multiplier polynomial over the fields in declaration order, with a
        // null string counting as 0. Integer overflow wraps silently, which only spreads the hash
        // values. For example, tier 1 with every other term 0 gives 31^5 = 28629151.
        int result = ((((((resNameHash + categoryHash) * 31 + this.tier) * 31 + this.position) * 31 + this.target) * 31 + this.progress) * 31 + this.state) * 31;
        value = this.date;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        // The write order must match the reads in AchievementCreator.createFromParcel exactly, so
        // adding a field means changing both methods.
        parcel.writeString(this.achievementId);
        parcel.writeString(this.resName);
        parcel.writeString(this.category);
        parcel.writeInt(this.tier);
        parcel.writeInt(this.position);
        parcel.writeInt(this.target);
        parcel.writeInt(this.progress);
        parcel.writeInt(this.state);
        parcel.writeString(this.date);
    }

    public Achievement(@NotNull String achievementId, @NotNull String resName, @NotNull String category, int tier, int position, int target, int progress, int state, @NotNull String date) {
        this.achievementId = achievementId;
        this.resName = resName;
        this.category = category;
        this.tier = tier;
        this.position = position;
        this.target = target;
        this.progress = progress;
        this.state = state;
        this.date = date;
    }

    public static final class AchievementCreator implements Creator {
        @Override
        @NotNull
        public Achievement createFromParcel(@NotNull Parcel in) {
            // Java evaluates constructor arguments left to right, so these reads map the values to
            // their parameters in the same order writeToParcel wrote them.
            return new Achievement(in.readString(), in.readString(), in.readString(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readString());
        }

        @Override
        @NotNull
        public Achievement[] newArray(int size) {
            return new Achievement[size];
        }

    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Creator CREATOR = new AchievementCreator();
}
