/*
 * Logs, at verbose level, errors from the five-second timer that turns ads back on while the
 * purchase state stays undefined.
 */
package ads.manager2;

import io.reactivex.functions.Consumer;

public final class TimerErrorLogger<T> implements Consumer<Throwable> {

    public static final TimerErrorLogger INSTANCE = new TimerErrorLogger();

    @Override
    public final void accept(Throwable throwable) {
        timber.log.Timber.v(throwable, "Reset Ads timer error");
    }
}
