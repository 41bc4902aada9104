/*
 * Hands a list of games to DailyChallengeKt.checkAndFixGamesSt as a side effect, before the stream
 * goes on to its next query.
 */
package app.games.stats;

import app.level.config.GameMulti;
import app.level.generator.DailyChallengeKt;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class ExistingGameSaver implements Consumer<List<GameMulti>> {
    public static final ExistingGameSaver INSTANCE = new ExistingGameSaver();

    @Override
    public final void accept(List<GameMulti> it) {
        DailyChallengeKt.checkAndFixGamesSt(it);
    }
}
