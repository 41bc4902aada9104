/*
 * Serves as a stateless Boolean filter whose single shared instance passes an element only when it
 * is true.
 */
package ads.rewarded;

import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

/** Lets only true values pass. */
public final class TruePredicate<T> implements Predicate<Boolean> {
  public static final TruePredicate INSTANCE = new TruePredicate<>();

  @Override
  public final boolean test(@NotNull Boolean it) {
    return it.booleanValue();
  }
}
