/*
 * Adapts a Kotlin Function1 to RxJava's Function, so a Kotlin lambda can be handed to operators
 * such as map.
 */
package app.lifecycle.session;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Delegates apply to the wrapped function.
 */
public final class ApplyFunction implements Function {
    public final Function1 function;

    public ApplyFunction(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}
