/*
 * Passes a Boolean through an RxJava filter only when it is true; a null value fails when unboxed.
 */
package app.ads;

import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

public final class TruthyFilter<T> implements Predicate<Boolean> {
  public static final TruthyFilter INSTANCE = new TruthyFilter<>();

  @Override
  public final boolean test(@NotNull Boolean it) {
    return it;
  }
}
