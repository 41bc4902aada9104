/*
 * A shared error callback that logs why the constructor's one-second blocking wait for the first
 * config failed, before the default is substituted.
 */
package ads.config;

import app.sdk.ads.log.AdsLogger;
import io.reactivex.functions.Consumer;

public final class InitialConfigErrorLogger<T> implements Consumer<Throwable> {

    public static final InitialConfigErrorLogger instance = new InitialConfigErrorLogger();

    @Override
    public final void accept(Throwable throwable) {
        // A throwable with no message is logged with the text null after the colon.
        AdsLogger.INSTANCE.error("Error on initial config retrieval: " + throwable.getMessage());
    }

}
