/*
 * Logs an error from the session stream in observeLifecycle; the stream then ends, so new sessions
 * no longer trigger requests.
 */
package app.config;

import config.module.ConfigModule;

import io.reactivex.functions.Consumer;

public final class SessionErrorLogger implements Consumer<Throwable> {
    public static final SessionErrorLogger INSTANCE = new SessionErrorLogger();

    @Override
    public final void accept(Throwable e) {
        ConfigModule.instance.error("Error on session monitoring", e);
    }
}
