/*
 * Error consumer for the consent stream that triggers AdsManager.initialize; it logs the throwable
 * and its message through Timber.
 */
package ads.manager2;

import io.reactivex.functions.Consumer;

public final class InitErrorLogger<T> implements Consumer<Throwable> {

    public static final InitErrorLogger INSTANCE = new InitErrorLogger();

    @Override
    public final void accept(Throwable throwable) {
        timber.log.Timber.e(throwable, "AdsManager init error: " + throwable.getMessage());
    }
}
