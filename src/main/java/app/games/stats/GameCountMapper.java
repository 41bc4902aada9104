/*
 * Maps a list of games to the count from DailyChallengeKt.countDcStars. It is used to count one
 * month's daily challenge games.
 */
package app.games.stats;

import app.level.config.GameMulti;
import app.level.generator.DailyChallengeKt;

import io.reactivex.functions.Function;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class GameCountMapper implements Function<List<GameMulti>, Integer> {
    public static final GameCountMapper INSTANCE = new GameCountMapper();

    public final int countGamesInList(@NotNull List<GameMulti> it) {
        return DailyChallengeKt.countDcStars(it);
    }

    @Override
    public Integer apply(List<GameMulti> it) {
        // Boxes the int result so the class can be used as an RxJava map step.
        return countGamesInList(it);
    }
}
