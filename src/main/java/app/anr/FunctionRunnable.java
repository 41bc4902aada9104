/*
 * Adapts a Kotlin Function0 to an RxJava Action; run invokes the function and discards its return
 * value.
 */
package app.anr;

import io.reactivex.functions.Action;

import kotlin.jvm.functions.Function0;

public final class FunctionRunnable implements Action {
    public final Function0 function;

    public FunctionRunnable(Function0 function) {
        this.function = function;
    }

    @Override
    public final void run() {
        this.function.invoke();
    }
}
