/*
 * Turns a list of games into six StatsComplexity entries, one per difficulty, and raises an
 * entry's count once for each given game of that difficulty.
 */
package app.games.stats;

import app.level.config.GameMulti;
import app.level.config.StatsComplexity;
import app.level.generator.Difficulty;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class ComplexityStatsBuilder implements Function<List<GameMulti>, List<StatsComplexity>> {
    public static final ComplexityStatsBuilder INSTANCE = new ComplexityStatsBuilder();

    @NotNull
    @Override
    public final List<StatsComplexity> apply(@NotNull List<GameMulti> it) {
        // Entries are looked up by Difficulty.ordinal(), so this order must match the declaration
        // order of Difficulty. A new list is built on each call, so counts never carry over
        // between emissions.
        List<StatsComplexity> statsList = CollectionsKt.listOf(
                new StatsComplexity(Difficulty.FAST, 0, 2, null),
                new StatsComplexity(Difficulty.EASY, 0, 2, null),
                new StatsComplexity(Difficulty.MEDIUM, 0, 2, null),
                new StatsComplexity(Difficulty.HARD, 0, 2, null),
                new StatsComplexity(Difficulty.EXPERT, 0, 2, null),
                new StatsComplexity(Difficulty.GIANT, 0, 2, null));

        // An empty input returns all six entries unchanged.
        for (GameMulti gameMulti : it) {
            statsList.get(gameMulti.getDifficulty().ordinal()).incrementGamesComplete();
        }

        return statsList;
    }
}
