/*
 * Divides a time total by a game count, giving the mean per game as a long. A count or time that
 * is not positive gives 0.
 */
package app.games.stats;

import io.reactivex.functions.BiFunction;

import org.jetbrains.annotations.NotNull;

public final class TotalTimeCalculator implements BiFunction<Integer, Long, Long> {
    public static final TotalTimeCalculator INSTANCE = new TotalTimeCalculator();

    @NotNull
    @Override
    public final Long apply(@NotNull Integer countGames, @NotNull Long countTime) {
        if (countGames > 0 && countTime > 0L) {
            // Truncating division, so 900 over 4 gives 225.
            return countTime / countGames;
        }
        return 0L;
    }
}
