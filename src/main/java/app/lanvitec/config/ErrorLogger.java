/*
 * RxJava error callback that logs each throwable it receives to the cross-promo logger with a
 * fixed message, without rethrowing; ERROR_LOGGER is the shared instance.
 */
package app.lanvitec.config;

import sdk.core.crosspromo.log.CrossPromoLogs;
import app.sdk.log.Logger2;

import io.reactivex.functions.Consumer;

public final class ErrorLogger<T> implements Consumer<Throwable> {
    public static final ErrorLogger ERROR_LOGGER = new ErrorLogger();

    public ErrorLogger() {
    }

    @Override
    public final void accept(Throwable e) {
        Logger2 logger = CrossPromoLogs.logger;
        String str = "Error on processing config update";
        logger.error(str, e);
    }
}
