/*
 * Immutable row model for the achievements grid: type picks the row kind (0 achievement, 1 title,
 * 2 divider, as the span calculator reads them), with an optional title and achievement. Equality
 * and hashing use all three fields, so two rows with the same content compare equal.
 */
package app.achievement;

import com.lorrafen.sudoku.achievement.Achievement;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TrophyAchievementItem {
    @Nullable
    public final Achievement achievement;
    @Nullable
    public final String title;
    public final int type;

    public TrophyAchievementItem(int type, @Nullable String title, @Nullable Achievement achievement) {
        this.type = type;
        this.title = title;
        this.achievement = achievement;
    }

    @Nullable
    public final Achievement getAchievement() {
        return this.achievement;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final int getType() {
        return this.type;
    }

    /**
     * Default-argument constructor: bit 2 of mask replaces the title with null and bit 4 replaces
     * the achievement with null; for example, mask 6 nulls both, as the fragment does for divider
     * rows.
     */
    public TrophyAchievementItem(int type, String title, Achievement achievement, int mask, DefaultConstructorMarker marker) {
        this(type, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : achievement);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Identity returns true at once; otherwise the other object must be a
        // TrophyAchievementItem with the same type and a null-aware equal title and achievement.
        if (this != other) {
            if (other instanceof TrophyAchievementItem) {
                TrophyAchievementItem item = (TrophyAchievementItem) other;
                if (this.type == item.type && Intrinsics.areEqual(this.title, item.title) && Intrinsics.areEqual(this.achievement, item.achievement)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int typeHash = this.type * 31;
        String title = this.title;
        int achievementHash = 0;
        // Hash is (type*31 + titleHash)*31 + achievementHash, with null fields counting as 0; e.g.
        // a row of type 1 with no title and no achievement gives (31+0)*31+0 = 961.
        int hash = (typeHash + (title != null ? title.hashCode() : 0)) * 31;
        Achievement achievement = this.achievement;
        if (achievement != null) {
            achievementHash = achievement.hashCode();
        }
        return hash + achievementHash;
    }

    @Override
    @NotNull
    public String toString() {
        return "TrophyAchievementItem(type=" + this.type + ", title=" + this.title + ", achievement=" + this.achievement + ")";
    }
}
