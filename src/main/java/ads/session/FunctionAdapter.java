/*
 * Adapts a Kotlin Function1 to an RxJava Function by calling invoke on each item; any exception it
 * throws reaches the stream.
 */
package ads.session;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class FunctionAdapter implements Function {

    public final Function1 mapper;

    public FunctionAdapter(Function1 mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object it) {
        return mapper.invoke(it);
    }
}
