/*
 * Logs any error raised while building the Zendesk configuration, using one shared INSTANCE for
 * every call.
 */
package h.e.s.d0.zendesk;

import io.reactivex.functions.Consumer;

public final class ConfigErrorHandler<T> implements Consumer<Throwable> {
    public static final ConfigErrorHandler INSTANCE = new ConfigErrorHandler<>();

    public ConfigErrorHandler() {
    }

    @Override
    public final void accept(Throwable it) {
        timber.log.Timber.e(it, "Error on Zendesk configuration");
    }
}
