/*
 * Logs a failed aggregated-event flush as an error; EventAggregator.flush then completes its chain
 * with onErrorComplete, so the failure goes no further.
 */
package app.aggregator;

import h.e.c.logging.AnalyticsModule;

import io.reactivex.functions.Consumer;

public final class FlushErrorHandler<T> implements Consumer<Throwable> {

    public static final FlushErrorHandler INSTANCE = new FlushErrorHandler<>();

    public FlushErrorHandler() {
        super();
    }

    @Override
    public final void accept(Throwable throwable) {
        AnalyticsModule.instance.error("[Aggregator] Error on flushing aggregated event", throwable);
    }
}
