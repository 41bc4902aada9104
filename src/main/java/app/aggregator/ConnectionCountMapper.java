/*
 * Maps each session to the observable of its state values, so EventAggregator can flatMap a stream
 * of sessions into one merged stream of state integers.
 */
package app.aggregator;

import app.lifecycle.session.Session;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

public final class ConnectionCountMapper<T, R> implements Function<Session, ObservableSource<? extends Integer>> {

    public static final ConnectionCountMapper INSTANCE = new ConnectionCountMapper<>();

    public ConnectionCountMapper() {
        super();
    }

    @Override
    public final ObservableSource<? extends Integer> apply(@NotNull Session it) {
        return it.observeState();
    }
}
