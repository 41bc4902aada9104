package app.games.stats;

import app.level.config.GameMulti;
import app.level.generator.DailyChallengeKt;

import j.b.g0.k_2;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Maps one month's daily challenge games to the map that DailyChallengeKt.toDcMonthProgress builds
 * from them.
 */
public final class WinStatsMapper implements k_2<List<GameMulti>, Map<String, Float>> {
    public static final WinStatsMapper INSTANCE = new WinStatsMapper();

    @NotNull
    @Override
    public final Map<String, Float> apply(@NotNull List<GameMulti> it) {
        return DailyChallengeKt.toDcMonthProgress(it);
    }
}
