/*
 * Adapts a Kotlin Function1 returning Boolean to an RxJava Predicate; the boxed result is unboxed,
 * so a null result throws NullPointerException.
 */
package ad.click.tracking;

import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

public final class FunctionPredicate<T> implements Predicate<T> {
    public final Function1<? super T, Boolean> function;

    public FunctionPredicate(Function1<? super T, Boolean> function) {
        this.function = function;
    }

    @Override
    public final boolean test(T t) {
        return function.invoke(t);
    }
}
