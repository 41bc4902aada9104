/*
 * Orders achievements by their position value, casting each argument to Achievement, so a
 * non-Achievement element throws ClassCastException.
 */
package app.achievement;

import com.lorrafen.sudoku.achievement.Achievement;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class AchievementComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(((Achievement) first).getPosition(), ((Achievement) second).getPosition());
    }
}
