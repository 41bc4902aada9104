/*
 * Logs a fixed error line when the adid request fails; the throwable itself is not included in the
 * message.
 */
package app.config.request;

import config.module.ConfigModule;

import io.reactivex.functions.Consumer;

public final class AdidErrorLogger implements Consumer<Throwable> {

    public static final AdidErrorLogger INSTANCE = new AdidErrorLogger();

    @Override
    public final void accept(Throwable t) {
        ConfigModule.instance.error("AdidRequest: error");
    }
}
