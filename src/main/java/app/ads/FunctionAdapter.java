package app.ads;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to an Rx function
public final class FunctionAdapter implements Function {
    public final Function1 function;

    /**
     * Each apply call passes its value unchanged to this function and returns the result.
     */
    public FunctionAdapter(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}
