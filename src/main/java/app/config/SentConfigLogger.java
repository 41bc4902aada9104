/*
 * Logs each parsed config with the type it was parsed to; observeConfig calls it after parsing, so
 * only values that parsed are logged.
 */
package app.config;

import config.module.ConfigModule;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;

public final class SentConfigLogger<T> implements Consumer<T> {
    public final Type type;

    public SentConfigLogger(Type type) {
        this.type = type;
    }

    @Override
    public final void accept(T config) {
        ConfigModule.instance.info("Sending config to: " + String.valueOf(type) + "\n" + config);
    }
}
