/*
 * Identifies a daily challenge by its date string and grid target, giving it value semantics so it
 * can serve as a map or set key. Two keys are equal when both fields are equal, and the hash
 * combines the same two fields.
 */
package app.level.generator;

import app.level.config.GridTarget;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DailyChallengeKey {

    @NotNull
    public final String date;

    @NotNull
    public final GridTarget target;

    public DailyChallengeKey(@NotNull String date, @NotNull GridTarget target) {
        super();
        this.date = date;
        this.target = target;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        boolean result;

        // Identity check first, so a key equals itself without any field comparison.
        if (this != obj) {
            if (obj instanceof DailyChallengeKey) {
                final DailyChallengeKey other = (DailyChallengeKey) obj;

                result =
                        Intrinsics.areEqual(this.date, other.date) &&
                        Intrinsics.areEqual(this.target, other.target);
            } else {
                result = false;
            }
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes with the usual 31 multiplier, consistent with equals. For
        // example, a date hash of 7 and a target hash of 2 give 7 * 31 + 2 = 219.
        return (this.date != null ? this.date.hashCode() : 0) * 31 +
                (this.target != null ? this.target.hashCode() : 0);
    }

    @NotNull
    @Override
    public String toString() {
        return "KeyDc(date=" + this.date + ", target=" + this.target + ")";
    }
}
