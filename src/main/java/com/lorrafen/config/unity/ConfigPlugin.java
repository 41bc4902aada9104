/*
 * Connects JSON-string calls to ConfigManager. ConfigInit sets the target object name and log
 * level, then subscribes once to config updates and sends EConfigUpdated for each update.
 * ConfigGetParam reads one string from the current config's extended_params through
 * ExternalConfigDeserializerV1 and returns it synchronously.
 */
package com.lorrafen.config.unity;

import app.config.ConfigManager;
import config.module.ConfigModule;
import app.misc.Marker;
import app.sdk.unity.AnalyticsEvent;
import app.sdk.unity.JsonParams;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

public final class ConfigPlugin {

    private ConfigPlugin() {
    }

    public static String unityObjectName = "UnityConfigPlugin";

    /**
     * Makes later ConfigInit calls still update the name and log level while skipping a second
     * subscription.
     */
    private static boolean configSubscribed = false;

    /**
     * Initializes module.
     */
    public static void ConfigInit(final String data) {
        final JsonParams params = JsonParams.parse(data, "couldn't parse init params");
        if (params.has("unityObject")) {
            unityObjectName = params.getString("unityObject");
        }
        if (params.has("logs")) {
            final Level level = params.getBoolean("logs") ? Level.ALL : Level.OFF;
            ConfigModule.instance.setLevel(level);
        }
        if (configSubscribed) {
            return;
        }
        configSubscribed = true;
        ConfigManager
                .getInstance()
                .observeConfig(Marker.class, new ExternalConfigDeserializerV1(""))
                .doOnNext(config -> {
                    notifyConfigUpdated();
                })
                .doOnError(throwable -> ConfigModule.instance.error("Error on config update", throwable))
                .subscribe(config -> { }, throwable -> { });
    }

    /**
     * Gets parameter by key.
     */
    public static String ConfigGetParam(final String data) {
        final JsonParams params = JsonParams.parse(data, "couldn't parse init params");
        // A missing "param" looks up the empty-string key.
        String param = params.has("param") ? params.getString("param") : "";
        return ConfigManager
                .getInstance()
                .observeConfig(Marker.class, new ExternalConfigDeserializerV1(param))
                .timeout(1, TimeUnit.SECONDS)
                .doOnError(throwable -> ConfigModule.instance.error("Error on config update", throwable))
                .onErrorReturnItem("")
                .blockingFirst();
    }

    public static void notifyConfigUpdated() {
        new AnalyticsEvent("EConfigUpdated").send(unityObjectName);
    }
}
