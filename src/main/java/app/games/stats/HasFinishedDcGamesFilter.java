/*
 * Maps one day's games to whether DailyChallengeKt.hasDcStar finds a star among them. The result
 * is the boolean of observeHasFinishedDcGames.
 */
package app.games.stats;

import app.level.config.GameMulti;
import app.level.generator.DailyChallengeKt;

import io.reactivex.functions.Function;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class HasFinishedDcGamesFilter implements Function<List<GameMulti>, Boolean> {
    public static final HasFinishedDcGamesFilter INSTANCE = new HasFinishedDcGamesFilter();

    public final boolean hasFinishedDcGames(@NotNull List<GameMulti> it) {
        return DailyChallengeKt.hasDcStar(it);
    }

    @Override
    public Boolean apply(List<GameMulti> it) {
        // Boxes the result so the class can be passed to map.
        return hasFinishedDcGames(it);
    }
}
