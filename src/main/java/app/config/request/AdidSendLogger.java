/*
 * Logs an info line on each subscription to the adid pipeline; requestAdid attaches it through
 * doOnSubscribe, and the Disposable is unused.
 */
package app.config.request;

import config.module.ConfigModule;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class AdidSendLogger implements Consumer<Disposable> {

    public static final AdidSendLogger INSTANCE = new AdidSendLogger();

    @Override
    public final void accept(Disposable disposable) {
        ConfigModule.instance.info("AdidRequest: send");
    }
}
