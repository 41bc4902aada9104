/*
 * Logs any error that reaches the stream through Timber at error level. It does not handle the
 * error.
 */
package app.games.stats;

import io.reactivex.functions.Consumer;

public final class ErrorLogger implements Consumer<Throwable> {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final void accept(Throwable it) {
        timber.log.Timber.e(it);
    }
}
