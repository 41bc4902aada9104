/*
 * Hands a list of games to DailyChallengeKt.checkAndFixGamesDc as the second side effect when
 * pending games are processed.
 */
package app.games.stats;

import app.level.config.GameMulti;
import app.level.generator.DailyChallengeKt;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class GameListArchiver implements Consumer<List<GameMulti>> {
    public static final GameListArchiver INSTANCE = new GameListArchiver();

    @Override
    public final void accept(List<GameMulti> it) {
        DailyChallengeKt.checkAndFixGamesDc(it);
    }
}
