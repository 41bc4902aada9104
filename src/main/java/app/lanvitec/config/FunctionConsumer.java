/*
 * Lets a Kotlin one-argument function serve as an RxJava Consumer: accept passes each item to the
 * function and ignores its result.
 */
package app.lanvitec.config;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumer<T> implements Consumer<T> {
    public final Function1 $function;

    public FunctionConsumer(Function1 function) {
        this.$function = function;
    }

    @Override
    public final void accept(T t) {
        this.$function.invoke(t);
    }
}
