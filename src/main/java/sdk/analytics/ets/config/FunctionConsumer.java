package sdk.analytics.ets.config;

import j.b.g0.f_2;

import kotlin.jvm.functions.Function1;

/**
 * Passes each value to the wrapped Kotlin function and throws away its result.
 */
public final class FunctionConsumer<T> implements f_2<T> {
    public final Function1 function;

    public FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(T t) {
        this.function.invoke(t);
    }
}
