/*
 * Gives the won count as a percentage of the played count for season games. For example, 1 of 4
 * gives 25.0, and zero played games give -1.
 */
package app.games.stats;

import io.reactivex.functions.BiFunction;

import org.jetbrains.annotations.NotNull;

public final class SeasonWinPercentCalculator implements BiFunction<Integer, Integer, Float> {
    public static final SeasonWinPercentCalculator INSTANCE = new SeasonWinPercentCalculator();

    @NotNull
    @Override
    public final Float apply(@NotNull Integer playedGamesCount, @NotNull Integer winGamesCount) {
        if (playedGamesCount > 0)
            return (float) winGamesCount / (float) playedGamesCount * 100;
        else
            return -1F;
    }
}
