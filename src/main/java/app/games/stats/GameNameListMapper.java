package app.games.stats;

import app.level.config.GameMulti;
import app.level.generator.DailyChallengeKt;

import j.b.g0.k_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Maps games to the date strings from DailyChallengeKt.toDcStarDates, one entry per date it
 * returns.
 */
public final class GameNameListMapper implements k_2<List<GameMulti>, List<String>> {
    public static final GameNameListMapper INSTANCE = new GameNameListMapper();

    @NotNull
    @Override
    public final List<String> apply(@NotNull List<GameMulti> it) {
        return DailyChallengeKt.toDcStarDates(it);
    }
}
