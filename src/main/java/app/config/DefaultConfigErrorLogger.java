/*
 * Logs a warning carrying only the exception message when the bundled default config can't be
 * loaded; initDefaultConfig uses it as its subscribe error handler.
 */
package app.config;

import config.module.ConfigModule;

import io.reactivex.functions.Consumer;

public final class DefaultConfigErrorLogger implements Consumer<Throwable> {
    public static final DefaultConfigErrorLogger INSTANCE = new DefaultConfigErrorLogger();

    @Override
    public final void accept(Throwable it) {
        ConfigModule.instance.warning("Error DefaultConfig is invalid or missing: " + it.getMessage());
    }
}
