/*
 * RxJava consumer that logs each received EtsConfig at info level using its toString form.
 */
package sdk.analytics.ets.config;

import app.sdk.log.Logger2;

import io.reactivex.functions.Consumer;

public final class ConfigLogger<T> implements Consumer<EtsConfig> {
    public final Logger2 logger;

    public ConfigLogger(Logger2 logger) {
        this.logger = logger;
    }

    @Override
    public final void accept(EtsConfig etsConfig) {
        this.logger.info("Config received: " + etsConfig);
    }
}
