/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer. It calls the function for each
 * item, checks that the result is not null, and then discards it.
 */
package ads.config;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionConsumer implements Consumer {

    public final Function1 function;

    public FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object p) {
        // SubjectOnNext returns Unit, so this check passes for the config push; a function
        // returning null would throw here.
        Intrinsics.checkNotNullExpressionValue(function.invoke(p), "invoke(...)");
    }

}
