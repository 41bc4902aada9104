/*
 * Flattens each session into its state stream for BatchSendController's readiness combination,
 * where SessionStatePredicate then keeps only states 101 and 103.
 */
package app.events.sending;

import app.lifecycle.session.Session;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

public final class BatchSessionStateMapper<T, R> implements Function<Session, ObservableSource<? extends Integer>> {
  public static final BatchSessionStateMapper INSTANCE;

  @Override
  public final ObservableSource<? extends Integer> apply(@NotNull final Session session) {
    return session.observeState();
  }

  static {
    INSTANCE = new BatchSessionStateMapper();
  }
}
