/*
 * Passes only states 101 and 103, so the batch readiness combination reacts to those session
 * states and ignores the rest.
 */
package app.events.sending;

import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

public final class SessionStatePredicate<T> implements Predicate<Integer> {
  public static final SessionStatePredicate INSTANCE;

  @Override
  public final boolean test(@NotNull final Integer state) {
    return state == 101 || state == 103;
  }

  static {
    INSTANCE = new SessionStatePredicate();
  }
}
