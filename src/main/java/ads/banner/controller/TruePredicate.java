/*
 * Passes only true Boolean values, so the connectivity stream acts only when a connection is
 * reported.
 */
package ads.banner.controller;

import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

public final class TruePredicate<T> implements Predicate<Boolean> {
    public static final TruePredicate INSTANCE = new TruePredicate<>();

    @Override
    public final boolean test(@NotNull Boolean it) {
        return it;
    }
}
