package h.e.f.storage;

import j.b.g0.k_2;

import k.x.c.l_2;

/**
 * Lets a function object stand where a mapping function is expected. apply passes the value
 * straight to invoke.
 */
public final class FunctionAdapter implements k_2 {
    public final l_2 function;

    public FunctionAdapter(l_2 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        return this.function.invoke(value);
    }
}
