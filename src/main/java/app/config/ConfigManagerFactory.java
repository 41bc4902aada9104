/*
 * Builds a new ConfigManager from a Context; ConfigManager.Companion passes this factory to
 * SingletonHolder to create the shared instance.
 */
package app.config;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ConfigManagerFactory implements Function1<Context, ConfigManager> {
    public static final ConfigManagerFactory INSTANCE = new ConfigManagerFactory();

    @Override
    @NotNull
    public final ConfigManager invoke(@NotNull Context context) {
        return new ConfigManager(context);
    }
}
