/*
 * Maps a session state to false for 102 and 104 and true for any other value; the result feeds
 * sessionInactive in BatchSendController.
 */
package app.events.sending;

import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

public final class IsSessionActiveMapper<T, R> implements Function<Integer, Boolean> {
  public static final IsSessionActiveMapper INSTANCE;

  @Override
  public final Boolean apply(@NotNull final Integer state) {
    return state != 104 && state != 102;
  }

  static {
    INSTANCE = new IsSessionActiveMapper();
  }
}
