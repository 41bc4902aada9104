/*
 * Logs any throwable to the shared analytics logger, using an empty message when the throwable has
 * none; EventTracker.subscribe attaches it as each subscriber's error handler.
 */
package app.analytics;

import h.e.c.logging.AnalyticsModule;
import app.sdk.log.Logger2;

import io.reactivex.functions.Consumer;

public final class ErrorLogger implements Consumer<Throwable> {

    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final void accept(Throwable e) {
        Logger2 logger = AnalyticsModule.instance;
        String message = e.getMessage();
        logger.error(message == null ? "" : message, e);
    }
}
