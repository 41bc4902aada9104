/*
 * Logs rewarded-stream errors at error level with the throwable attached, so its stack trace is
 * kept.
 */
package app.debug;

import io.reactivex.functions.Consumer;

public final class RewardedErrorLogger<T> implements Consumer<Throwable> {
    public static final RewardedErrorLogger INSTANCE = new RewardedErrorLogger<>();

    @Override
    public final void accept(Throwable error) {
        timber.log.Timber.e(error, "Error on RewardedCallback");
    }
}
