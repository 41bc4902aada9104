/*
 * Turns a list of season medals into an Observable that emits each medal in list order, for use
 * with flatMapObservable.
 */
package app.games.stats;

import com.lorrafen.sudoku.game.store.SeasonMedal;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

internal object SeasonMedalFlattener : Function<List<SeasonMedal>, Observable<SeasonMedal>> {

    override fun apply(it: List<SeasonMedal>): Observable<SeasonMedal> {
        return Observable.fromIterable(it)
    }
}
