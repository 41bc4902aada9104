/*
 * Makes the upstream shared: repeat(2) runs it twice at most, replay() gives late subscribers
 * every value emitted so far, and refCount() connects on the first subscriber.
 */
package app.billing.client;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

import org.jetbrains.annotations.NotNull;
import org.reactivestreams.Publisher;

/**
 * Shares a single upstream connection among all subscribers.
 */
public final class SharedStreamTransformer<T> implements FlowableTransformer<T, T> {
    @Override
    @NotNull
    public Publisher<T> apply(@NotNull Flowable<T> upstream) {
        return upstream
                .share()
                .repeat(2L)
                .replay()
                .refCount();
    }
}
