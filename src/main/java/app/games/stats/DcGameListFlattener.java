/*
 * Turns one emitted list of games into an Observable that emits each game in list order, so later
 * steps can filter and write games one at a time.
 */
package app.games.stats;

import app.level.config.GameMulti;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class DcGameListFlattener implements Function<List<GameMulti>, Observable<GameMulti>> {
    public static final DcGameListFlattener INSTANCE = new DcGameListFlattener();

    @NotNull
    @Override
    public final Observable<GameMulti> apply(@NotNull List<GameMulti> it) {
        // An empty list gives an Observable that completes at once.
        return Observable.fromIterable(it);
    }
}
