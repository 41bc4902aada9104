package app.ads;

import j.b.g0.Function;

import k.x.c.Function1;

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
