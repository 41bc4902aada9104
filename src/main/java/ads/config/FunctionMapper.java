/*
 * Adapts a Kotlin one-argument function to an RxJava Function and returns its result unchanged;
 * the config chain runs ConfigMapper through it.
 */
package ads.config;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class FunctionMapper implements Function {

    public final Function1 function;

    public FunctionMapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object p) {
        return function.invoke(p);
    }
}
