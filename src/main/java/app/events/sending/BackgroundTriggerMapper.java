/*
 * Turns the delayed state emission into Unit so backgroundTrigger has the same Single<Unit> type
 * as the timer and event-count triggers that anyTrigger races.
 */
package app.events.sending;

import io.reactivex.functions.Function;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class BackgroundTriggerMapper<T, R> implements Function {
  public static final BackgroundTriggerMapper INSTANCE;

  @Override
  public Object apply(Object o) {
    this.consumeBackgroundTrigger((Integer) o);
    return Unit.INSTANCE;
  }

  // The emitted value is ignored; only the emission matters
  public final void consumeBackgroundTrigger(@NotNull final Integer it) {
  }

  static {
    INSTANCE = new BackgroundTriggerMapper();
  }
}
