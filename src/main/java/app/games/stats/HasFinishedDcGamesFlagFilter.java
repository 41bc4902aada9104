/*
 * Maps one day's games to the result of DailyChallengeKt.hasSingleDcStar. That result becomes the
 * value of observeHasFinishedDcGamesFlag.
 */
package app.games.stats;

import app.level.config.GameMulti;
import app.level.generator.DailyChallengeKt;

import io.reactivex.functions.Function;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class HasFinishedDcGamesFlagFilter implements Function<List<GameMulti>, Boolean> {
    public static final HasFinishedDcGamesFlagFilter INSTANCE = new HasFinishedDcGamesFlagFilter();

    public final boolean hasFinishedDcGamesFlag(@NotNull List<GameMulti> it) {
        return DailyChallengeKt.hasSingleDcStar(it);
    }

    @Override
    public Boolean apply(List<GameMulti> it) {
        // Boxes the boolean so the class can serve as an RxJava map function.
        return hasFinishedDcGamesFlag(it);
    }
}
