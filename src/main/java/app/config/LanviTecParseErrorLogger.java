/*
 * Logs a LanviTec config parse failure; it is attached with doOnError in observeLanviTecConfig, so
 * the error still reaches the subscriber.
 */
package app.config;

import config.module.ConfigModule;

import io.reactivex.functions.Consumer;

public final class LanviTecParseErrorLogger implements Consumer<Throwable> {
    public static final LanviTecParseErrorLogger INSTANCE = new LanviTecParseErrorLogger();

    @Override
    public final void accept(Throwable e) {
        ConfigModule.instance.error("Error on LanviTecConfig parsing", e);
    }
}
