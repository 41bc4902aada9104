package sdk.analytics.ets.config;

import j.b.g0.k_2;

import kotlin.jvm.functions.Function1;

/**
 * Applies the wrapped Kotlin function. The unchecked cast fails only where the result is used.
 */
public final class FunctionMapper<T, R> implements k_2<T, R> {
    public final Function1 function;

    public FunctionMapper(Function1 function) {
        this.function = function;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final R apply(T t) {
        return (R) this.function.invoke(t);
    }
}
