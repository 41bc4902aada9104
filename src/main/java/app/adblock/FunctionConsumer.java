/*
 * Adapts a Kotlin function to an RxJava Consumer so it can be passed to doOnNext. The function's
 * return value is discarded.
 */
package app.adblock;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Consumer implementation for kotlin function.
 */
public final class FunctionConsumer<T> implements Consumer<T> {

    public final Function1<? super T, ?> function;

    public FunctionConsumer(Function1<? super T, ?> function) {
        this.function = function;
    }

    @Override
    public final void accept(T t) {
        function.invoke(t);
    }
}
