package app.games.stats;

import app.level.config.GameMulti;
import app.level.config.StatsComplexity;
import app.level.generator.Difficulty;

import j.b.g0.k_2;

import java.util.List;

import k.s.j_2;

import org.jetbrains.annotations.NotNull;

public final class ComplexityStatsBuilder implements k_2<List<GameMulti>, List<StatsComplexity>> {
    public static final ComplexityStatsBuilder INSTANCE = new ComplexityStatsBuilder();

    @NotNull
    @Override
    public final List<StatsComplexity> apply(@NotNull List<GameMulti> it) {
        // List order must match Difficulty ordinals, since games index it by ordinal(). Every
        // difficulty starts at 0, so ones with no games still appear.
        List<StatsComplexity> statsList = j_2.g(
                new StatsComplexity(Difficulty.FAST, 0, 2, null),
                new StatsComplexity(Difficulty.EASY, 0, 2, null),
                new StatsComplexity(Difficulty.MEDIUM, 0, 2, null),
                new StatsComplexity(Difficulty.HARD, 0, 2, null),
                new StatsComplexity(Difficulty.EXPERT, 0, 2, null),
                new StatsComplexity(Difficulty.GIANT, 0, 2, null));

        for (GameMulti gameMulti : it) {
            // A game with a null difficulty throws here.
            statsList.get(gameMulti.getDifficulty().ordinal()).incrementGamesComplete();
        }

        return statsList;
    }
}
