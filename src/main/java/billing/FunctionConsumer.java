/*
 * Adapts a Kotlin Function1 that returns Unit to an RxJava Consumer, calling it with each value
 * and dropping the Unit.
 */
package billing;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FunctionConsumer<T> implements Consumer<T> {

    public final Function1<T, Unit> function;

    public FunctionConsumer(Function1<T, Unit> function) {
        this.function = function;
    }

    @Override
    public final void accept(T value) {
        function.invoke(value);
    }
}
