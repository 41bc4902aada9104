/*
 * Passes only state 101; in OutdatedEventsCleaner each such state from any session triggers one
 * cleanUpOutdatedEvents call.
 */
package app.events.sending;

import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

public final class CleanUpStartedPredicate<T> implements Predicate<Integer> {
  public static final CleanUpStartedPredicate INSTANCE;

  @Override
  public final boolean test(@NotNull final Integer state) {
    return state == 101;
  }

  static {
    INSTANCE = new CleanUpStartedPredicate();
  }
}
