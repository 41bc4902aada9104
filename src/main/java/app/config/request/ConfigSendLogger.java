/*
 * Logs an info line on each subscription to the config pipeline, which happens once per attempt
 * because it sits upstream of retryWhen.
 */
package app.config.request;

import config.module.ConfigModule;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class ConfigSendLogger implements Consumer<Disposable> {

    public static final ConfigSendLogger INSTANCE = new ConfigSendLogger();

    @Override
    public final void accept(Disposable disposable) {
        ConfigModule.instance.info("ConfigRequest: send");
    }
}
