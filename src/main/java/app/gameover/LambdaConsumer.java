package app.gameover;

import j.b.g0.f_2;

import k.x.c.l_2;
import k.x.d.k_2;

/**
 * Adapts a callback to a consumer. Each item goes to callback, and its result is only passed to
 * k_2.b.
 */
public final class LambdaConsumer implements f_2 {
    public final l_2 callback;

    @Override
    public final void accept(Object obj) {
        k_2.b(this.callback.invoke(obj), "invoke(...)");
    }

    public LambdaConsumer(l_2 callback) {
        this.callback = callback;
    }
}
