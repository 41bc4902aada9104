package config.module;

import app.sdk.log.Logger2;

import org.jetbrains.annotations.NotNull;

/**
 * Logger of the config module (remote config, default config, config requests), shared through
 * the static instance field.
 */
public final class ConfigModule extends Logger2 {

    @NotNull
    public static final ConfigModule instance = new ConfigModule();

    private ConfigModule() {
        super("ConfigModule", "com.lorrafen.config");
    }
}
