/*
 * Logs a config parsing failure with its exception; observeConfig attaches it through doOnError,
 * so the error still reaches subscribers.
 */
package app.config;

import config.module.ConfigModule;

import io.reactivex.functions.Consumer;

public final class ConfigParseErrorLogger implements Consumer<Throwable> {
    public static final ConfigParseErrorLogger INSTANCE = new ConfigParseErrorLogger();

    @Override
    public final void accept(Throwable e) {
        ConfigModule.instance.error("Error on config parsing", e);
    }
}
