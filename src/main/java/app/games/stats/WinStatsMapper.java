/*
 * Maps one month's games to the string-to-float map built by DailyChallengeKt.toDcMonthProgress.
 * That map is the final value of observeCompletedAndUnfinishedByMonth.
 */
package app.games.stats;

import app.level.config.GameMulti;
import app.level.generator.DailyChallengeKt;

import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class WinStatsMapper implements Function<List<GameMulti>, Map<String, Float>> {
    public static final WinStatsMapper INSTANCE = new WinStatsMapper();

    @NotNull
    @Override
    public final Map<String, Float> apply(@NotNull List<GameMulti> it) {
        return DailyChallengeKt.toDcMonthProgress(it);
    }
}
