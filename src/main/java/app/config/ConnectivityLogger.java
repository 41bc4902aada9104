/*
 * Logs each connectivity value as CONNECTED or DISCONNECTED; observeConnectivity runs it before
 * filtering, so every change is recorded.
 */
package app.config;

import config.module.ConfigModule;

import io.reactivex.functions.Consumer;

public final class ConnectivityLogger implements Consumer<Boolean> {
    public static final ConnectivityLogger INSTANCE = new ConnectivityLogger();

    @Override
    public final void accept(Boolean connected) {
        ConfigModule.instance.info(
                "Connectivity state changed to " + (connected.booleanValue() ? "CONNECTED" : "DISCONNECTED")
        );
    }
}
