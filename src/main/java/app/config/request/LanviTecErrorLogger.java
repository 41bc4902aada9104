/*
 * Logs a fixed error line when the LanviTec config request fails; the throwable itself is not
 * included in the message.
 */
package app.config.request;

import config.module.ConfigModule;

import io.reactivex.functions.Consumer;

public final class LanviTecErrorLogger implements Consumer<Throwable> {

    public static final LanviTecErrorLogger INSTANCE = new LanviTecErrorLogger();

    @Override
    public final void accept(Throwable t) {
        ConfigModule.instance.error("LanviTecConfigRequest: error");
    }
}
