/*
 * Lets a Kotlin one-argument function serve as an RxJava mapping Function; apply returns the
 * function's result with an unchecked cast to R.
 */
package app.lanvitec.config;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class FunctionMapper<T, R> implements Function<T, R> {
    public final Function1 $function;

    public FunctionMapper(Function1 function) {
        this.$function = function;
    }

    @Override
    public final R apply(T obj) {
        return (R) this.$function.invoke(obj);
    }
}
