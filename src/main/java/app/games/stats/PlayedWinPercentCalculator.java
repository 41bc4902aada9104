/*
 * Gives the second count as a percentage of the first. For example, 6 won of 8 played gives 75.0,
 * and with no played games the result is -1.
 */
package app.games.stats;

import io.reactivex.functions.BiFunction;

import org.jetbrains.annotations.NotNull;

public final class PlayedWinPercentCalculator implements BiFunction<Integer, Integer, Float> {
    public static final PlayedWinPercentCalculator INSTANCE = new PlayedWinPercentCalculator();

    @NotNull
    @Override
    public final Float apply(@NotNull Integer playedGamesCount, @NotNull Integer winGamesCount) {
        // -1 marks the absence of data, which keeps it apart from a real rate of 0%.
        if (playedGamesCount > 0)
            return (float) winGamesCount / (float) playedGamesCount * 100;
        else
            return -1F;
    }
}
