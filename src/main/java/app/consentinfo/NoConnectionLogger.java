/*
 * Logs the warning "No Internet connection" through WebLogger whenever it receives false; true
 * values are ignored. One shared INSTANCE is used as an RxJava callback.
 */
package app.consentinfo;

import web.connection.logging.WebLogger;

import io.reactivex.functions.Consumer;

public final class NoConnectionLogger<T> implements Consumer<Boolean> {
    public static final NoConnectionLogger INSTANCE = new NoConnectionLogger();

    @Override
    public final void accept(Boolean connected) {
        if (!connected) {
            WebLogger.INSTANCE.warn("No Internet connection");
        }
    }
}
