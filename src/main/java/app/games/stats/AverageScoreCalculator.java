/*
 * Computes whole points per game for use as a zip combiner, returning 0 when either the game count
 * or the point total is not positive.
 */
package app.games.stats;

import io.reactivex.functions.BiFunction;

import org.jetbrains.annotations.NotNull;

public final class AverageScoreCalculator implements BiFunction<Integer, Integer, Integer> {
    public static final AverageScoreCalculator INSTANCE = new AverageScoreCalculator();

    @NotNull
    @Override
    public final Integer apply(@NotNull Integer countGames, @NotNull Integer countPoints) {
        if (countGames > 0 && countPoints > 0) {
            // Integer division truncates, so 10 points over 3 games gives 3.
            return countPoints / countGames;
        }
        return 0;
    }
}
