/*
 * Maps a list of games to the count from DailyChallengeKt.countDcCups. It is applied to games
 * listed from a start time.
 */
package app.games.stats;

import app.level.config.GameMulti;
import app.level.generator.DailyChallengeKt;

import io.reactivex.functions.Function;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class FinishedGameCounter implements Function<List<GameMulti>, Integer> {
    public static final FinishedGameCounter INSTANCE = new FinishedGameCounter();

    public final int countFinishedGames(@NotNull List<GameMulti> it) {
        return DailyChallengeKt.countDcCups(it);
    }

    @Override
    public Integer apply(List<GameMulti> it) {
        return countFinishedGames(it);
    }
}
