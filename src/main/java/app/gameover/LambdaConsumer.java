package app.gameover;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a callback to a consumer. Each item goes to callback, and its result is only passed to
 * Intrinsics.checkExpressionValueIsNotNull.
 */
public final class LambdaConsumer implements Consumer {
    public final Function1 callback;

    @Override
    public final void accept(Object obj) {
        Intrinsics.checkExpressionValueIsNotNull(this.callback.invoke(obj), "invoke(...)");
    }

    public LambdaConsumer(Function1 callback) {
        this.callback = callback;
    }
}
