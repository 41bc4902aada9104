/*
 * Reduces a game to its last-played time, which then serves as the lower bound for counting later
 * daily challenge games.
 */
package app.games.stats;

import app.level.config.GameMulti;

import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

public final class GameTimeMapper implements Function<GameMulti, Long> {
    public static final GameTimeMapper INSTANCE = new GameTimeMapper();

    public final long getGameTime(@NotNull GameMulti it) {
        return it.getLastPlayed();
    }

    @Override
    public Long apply(GameMulti it) {
        return getGameTime(it);
    }
}
