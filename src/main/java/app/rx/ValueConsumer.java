/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, passing each value to it and
 * discarding the function's return value.
 */
package app.rx;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * RxJava consumer that delegates to a Kotlin function
 */
public final class ValueConsumer<T> implements Consumer<T> {
    public final Function1<T, ?> consumer;

    public ValueConsumer(Function1<T, ?> consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void accept(T t) {
        consumer.invoke(t);
    }
}
