/*
 * Reduces a game of one difficulty to its last-played time. observeLastInterruptedStandardCount
 * counts later games of that difficulty from this time.
 */
package app.games.stats;

import app.level.config.GameMulti;

import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

public final class InterruptedGameTimeMapper implements Function<GameMulti, Long> {
    public static final InterruptedGameTimeMapper INSTANCE = new InterruptedGameTimeMapper();

    public final long getInterruptedGameTime(@NotNull GameMulti it) {
        return it.getLastPlayed();
    }

    @Override
    public Long apply(GameMulti it) {
        return getInterruptedGameTime(it);
    }
}
