/*
 * Forwards each RxJava apply call to a wrapped Kotlin Function1, letting the Function1 session
 * mappers be passed to Observable.flatMap.
 */
package app.events.sending;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to an RxJava function
public final class KotlinFunctionAdapter implements Function {
  public final Function1 function;

  @Override
  public final Object apply(Object p1) {
    return this.function.invoke(p1);
  }

  public KotlinFunctionAdapter(final Function1 function) {
    this.function = function;
  }
}
