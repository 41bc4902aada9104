/*
 * Logs errors from the rewarded state stream that grants rewards in AdsManager through Timber.
 */
package ads.manager2;

import io.reactivex.functions.Consumer;

public final class RewardErrorLogger<T> implements Consumer<Throwable> {

    public static final RewardErrorLogger INSTANCE = new RewardErrorLogger();

    @Override
    public final void accept(Throwable throwable) {
        timber.log.Timber.e(throwable, "Error on RewardedCallback");
    }
}
