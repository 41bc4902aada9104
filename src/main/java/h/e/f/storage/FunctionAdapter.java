/*
 * Lets a Kotlin Function1 be passed where RxJava expects a Function: apply hands the value to
 * invoke and returns its result.
 */
package h.e.f.storage;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class FunctionAdapter implements Function {
    public final Function1 function;

    public FunctionAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        return this.function.invoke(value);
    }
}
