/*
 * Turns the timer's tick value into Unit so timerTrigger yields the same Single<Unit> type that
 * anyTrigger races against the other triggers.
 */
package app.events.sending;

import io.reactivex.functions.Function;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class TimerTriggerMapper<T, R> implements Function {
  public static final TimerTriggerMapper INSTANCE;

  @Override
  public Object apply(Object o) {
    this.consumeTick((Long) o);
    return Unit.INSTANCE;
  }

  // The emitted value is ignored; only the emission matters
  public final void consumeTick(@NotNull final Long it) {
  }

  static {
    INSTANCE = new TimerTriggerMapper();
  }
}
