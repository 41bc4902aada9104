/*
 * Passes only state value 102; backgroundTrigger pairs it with firstOrError, so the first 102 from
 * any session completes that trigger.
 */
package app.events.sending;

import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

public final class BackgroundStatePredicate<T> implements Predicate<Integer> {
  public static final BackgroundStatePredicate INSTANCE;

  @Override
  public final boolean test(@NotNull final Integer it) {
    return it == 102;
  }

  static {
    INSTANCE = new BackgroundStatePredicate();
  }
}
