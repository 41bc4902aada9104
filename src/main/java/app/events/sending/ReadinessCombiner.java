/*
 * Combines the five inputs of BatchSendController's combineLatest into one flag: ready only when
 * config is enabled, the connection is available and the server is available. The ID and session
 * state are not read; they only need to have emitted once.
 */
package app.events.sending;

import io.reactivex.functions.Function5;

import org.jetbrains.annotations.NotNull;

public final class ReadinessCombiner<T1, T2, T3, T4, T5, R> implements Function5 {
  public static final ReadinessCombiner INSTANCE;

  @Override
  public Object apply(Object o, Object o1, Object o2, Object o3, Object o4) {
    return this.isReady((String) o, ((Number) o1).intValue(), (Boolean) o2, (Boolean) o3, (Boolean) o4);
  }

  @NotNull
  public final Boolean isReady(
      @NotNull final String s,
      final int n,
      final boolean b,
      final boolean b2,
      final boolean b3
  ) {
    return b && b2 && b3;
  }

  static {
    INSTANCE = new ReadinessCombiner();
  }
}
