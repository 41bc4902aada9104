/*
 * Flattens each session into its state stream for OutdatedEventsCleaner, where
 * CleanUpStartedPredicate keeps only state 101 to start a clean-up run.
 */
package app.events.sending;

import app.lifecycle.session.Session;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

public final class CleanUpSessionMapper<T, R> implements Function<Session, ObservableSource<? extends Integer>> {
  public static final CleanUpSessionMapper INSTANCE;

  @Override
  public final ObservableSource<? extends Integer> apply(@NotNull final Session session) {
    return session.observeState();
  }

  static {
    INSTANCE = new CleanUpSessionMapper();
  }
}
