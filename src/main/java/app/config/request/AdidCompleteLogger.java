/*
 * Logs a fixed info line when the adid request succeeds; ConfigLoader.requestAdid attaches it as
 * its doOnSuccess callback.
 */
package app.config.request;

import config.module.ConfigModule;

import io.reactivex.functions.Consumer;

public final class AdidCompleteLogger implements Consumer<ConfigResponse> {

    public static final AdidCompleteLogger INSTANCE = new AdidCompleteLogger();

    @Override
    public final void accept(ConfigResponse response) {
        ConfigModule.instance.info("AdidRequest: completed");
    }
}
