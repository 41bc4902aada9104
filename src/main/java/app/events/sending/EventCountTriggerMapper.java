/*
 * Turns the count that crossed the threshold into Unit so eventCountTrigger matches the
 * Single<Unit> type the other triggers use in anyTrigger's race.
 */
package app.events.sending;

import io.reactivex.functions.Function;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class EventCountTriggerMapper<T, R> implements Function {
  public static final EventCountTriggerMapper INSTANCE;

  @Override
  public Object apply(Object o) {
    this.consumeEventCount((Long) o);
    return Unit.INSTANCE;
  }

  // The emitted value is ignored; only the emission matters
  public final void consumeEventCount(@NotNull final Long it) {
  }

  static {
    INSTANCE = new EventCountTriggerMapper();
  }
}
