package sdk.analytics.ets.config;

import app.sdk.log.Logger2;

import j.b.g0.f_2;

/**
 * Logs each received config as text, using that config's toString.
 */
public final class ConfigLogger<T> implements f_2<EtsConfig> {
    public final Logger2 logger;

    public ConfigLogger(Logger2 logger) {
        this.logger = logger;
    }

    @Override
    public final void accept(EtsConfig etsConfig) {
        this.logger.info("Config received: " + etsConfig);
    }
}
