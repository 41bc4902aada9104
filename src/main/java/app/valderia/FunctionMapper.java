/*
 * Adapts a Kotlin function to an RxJava Function so it can be used in operators such as flatMap.
 * apply returns the function's result unchanged.
 */
package app.valderia;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class FunctionMapper<T, R> implements Function<T, R> {

    public final Function1<T, R> function;

    public FunctionMapper(Function1<T, R> function) {
        this.function = function;
    }

    @Override
    public final R apply(T t) {
        return function.invoke(t);
    }
}
