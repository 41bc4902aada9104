/*
 * Logs each parsed LanviTec config with its target type, using String.valueOf so a null type
 * prints as null instead of failing.
 */
package app.config;

import config.module.ConfigModule;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;

public final class LanviTecSentLogger<T> implements Consumer<T> {
    public final Type type;

    public LanviTecSentLogger(Type type) {
        this.type = type;
    }

    @Override
    public final void accept(T config) {
        ConfigModule.instance.info("Sending LanviTecConfig to: " + String.valueOf(type) + "\n" + config);
    }
}
