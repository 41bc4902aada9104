/*
 * Shared error consumer for the interstitial stream; it logs the throwable's string form at error
 * level without rethrowing.
 */
package app.debug;

import io.reactivex.functions.Consumer;

public final class InterCallbackErrorLogger<T> implements Consumer<Throwable> {
    public static final InterCallbackErrorLogger INSTANCE = new InterCallbackErrorLogger<>();

    @Override
    public final void accept(Throwable error) {
        timber.log.Timber.e("Broken inter callback:\n" + error);
    }
}
