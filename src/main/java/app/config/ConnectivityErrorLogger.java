/*
 * Logs an error from the connectivity stream; observeConnectivity has no other error handling, so
 * the stream ends after logging.
 */
package app.config;

import config.module.ConfigModule;

import io.reactivex.functions.Consumer;

public final class ConnectivityErrorLogger implements Consumer<Throwable> {
    public static final ConnectivityErrorLogger INSTANCE = new ConnectivityErrorLogger();

    @Override
    public final void accept(Throwable e) {
        ConfigModule.instance.error("Error on connectivity monitoring", e);
    }
}
