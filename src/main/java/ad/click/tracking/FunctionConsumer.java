/*
 * Adapts a Kotlin Function1 to an RxJava Consumer, invoking it for each item and discarding its
 * return value.
 */
package ad.click.tracking;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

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
