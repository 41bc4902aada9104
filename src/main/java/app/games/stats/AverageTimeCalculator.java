/*
 * Computes the mean time per game as a long for use as a zip combiner, returning 0 when the count
 * or the time total is not positive.
 */
package app.games.stats;

import io.reactivex.functions.BiFunction;

import org.jetbrains.annotations.NotNull;

public final class AverageTimeCalculator implements BiFunction<Integer, Long, Long> {
    public static final AverageTimeCalculator INSTANCE = new AverageTimeCalculator();

    @NotNull
    @Override
    public final Long apply(@NotNull Integer countGames, @NotNull Long countTime) {
        if (countGames > 0 && countTime > 0L) {
            // Long division truncates, so 7000 over 3 games gives 2333.
            return countTime / countGames;
        }
        return 0L;
    }
}
