package app.lifecycle.session;

import j.b.g0.k_2;

import k.x.c.l_2;

/**
 * Delegates apply to the wrapped function.
 */
public final class ApplyFunction implements k_2 {
    public final l_2 function;

    public ApplyFunction(l_2 function) {
        this.function = function;
    }

    /**
     * apply returns whatever invoke returns, with no casting or null checks here.
     */
    @Override
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}
