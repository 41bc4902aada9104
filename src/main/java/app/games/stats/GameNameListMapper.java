/*
 * Maps one month's games to the strings built by DailyChallengeKt.toDcStarDates. That list becomes
 * the value of observeFinishedDcGameNames.
 */
package app.games.stats;

import app.level.config.GameMulti;
import app.level.generator.DailyChallengeKt;

import io.reactivex.functions.Function;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class GameNameListMapper implements Function<List<GameMulti>, List<String>> {
    public static final GameNameListMapper INSTANCE = new GameNameListMapper();

    @NotNull
    @Override
    public final List<String> apply(@NotNull List<GameMulti> it) {
        return DailyChallengeKt.toDcStarDates(it);
    }
}
