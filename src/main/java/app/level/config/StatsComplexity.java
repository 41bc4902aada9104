/*
 * Counter of completed games for one difficulty. The difficulty is fixed, and the count only grows
 * through incrementGamesComplete or direct writes to the public field. equals and hashCode include
 * the count, so an increment changes the hash; avoid incrementing while the object is a key in a
 * hash-based collection.
 */
package app.level.config;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.level.generator.Difficulty;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StatsComplexity {
    @NotNull
    public final Difficulty complexity;
    public int gamesComplete;

    public StatsComplexity(@NotNull Difficulty complexity, int gamesComplete) {
        this.complexity = complexity;
        this.gamesComplete = gamesComplete;
    }

    @NotNull
    public final Difficulty getComplexity() {
        return this.complexity;
    }

    public final int getGamesComplete() {
        return this.gamesComplete;
    }

    public final void incrementGamesComplete() {
        // No bound check is made; past Integer.MAX_VALUE the count wraps to a negative value.
        this.gamesComplete++;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this != object) {
            if (object instanceof StatsComplexity) {
                StatsComplexity statsComplexity = (StatsComplexity) object;
                if (!Intrinsics.areEqual(this.complexity, statsComplexity.complexity) || this.gamesComplete != statsComplexity.gamesComplete) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        Difficulty complexity = this.complexity;
        // The difficulty's hash times 31, plus the count. Example: equal difficulties with counts
        // 3 and 4 hash one apart.
        int hashcode = (complexity != null ? complexity.hashCode() : 0) * 31 + this.gamesComplete;
        return hashcode;
    }

    @Override
    @NotNull
    public String toString() {
        return "StatsComplexity(complexity=" + this.complexity + ", gamesComplete=" + this.gamesComplete + ")";
    }

    // Default-arguments constructor: bit 2 of the mask selects the default games count
    public StatsComplexity(Difficulty complexity, int gamesComplete, int mask, DefaultConstructorMarker marker) {
        // Only bit 2 is checked, so the difficulty always comes from the argument.
        this(complexity, (mask & 2) != 0 ? 0 : gamesComplete);
    }
}
