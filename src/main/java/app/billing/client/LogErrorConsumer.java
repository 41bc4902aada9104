/*
 * Logs any stream error through BillingModule's logger as one line, made of a fixed prefix and the
 * error's localized message.
 */
package app.billing.client;

import h.e.f.module.BillingModule;

import app.sdk.log.Logger2;

import io.reactivex.functions.Consumer;

public final class LogErrorConsumer implements Consumer<Throwable> {
    public static final LogErrorConsumer INSTANCE = new LogErrorConsumer();

    @Override
    public final void accept(Throwable e) {
        Logger2 logger = BillingModule.INSTANCE;
        logger.error("Error on BillingClientFactory: " + e.getLocalizedMessage());
    }
}
