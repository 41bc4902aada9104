/*
 * Logs each error passed to it through Timber at error level.
 */
package app.games.stats;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

internal object MedalErrorLogger : Consumer<Throwable> {

    override fun accept(it: Throwable?) {
        Timber.e(it)
    }
}
