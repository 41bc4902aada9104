/*
 * Adapts a Kotlin one-argument function to an RxJava Function, casting its result to the declared
 * output type.
 */
package sdk.analytics.ets.config;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class FunctionMapper<T, R> implements Function<T, R> {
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
