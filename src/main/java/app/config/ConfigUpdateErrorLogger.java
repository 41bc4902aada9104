/*
 * Logs a failed config request; buildConfigUpdate attaches it with doOnError, and requestConfig
 * then swallows the error with onErrorComplete.
 */
package app.config;

import config.module.ConfigModule;

import io.reactivex.functions.Consumer;

public final class ConfigUpdateErrorLogger implements Consumer<Throwable> {
    public static final ConfigUpdateErrorLogger INSTANCE = new ConfigUpdateErrorLogger();

    @Override
    public final void accept(Throwable it) {
        ConfigModule.instance.error("Config update failed ", it);
    }
}
