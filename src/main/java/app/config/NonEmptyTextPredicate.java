/*
 * Passes non-empty strings; in initDefaultConfig an empty first value is filtered out, which makes
 * singleOrError fail and load the default.
 */
package app.config;

import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

public final class NonEmptyTextPredicate implements Predicate<String> {
    public static final NonEmptyTextPredicate INSTANCE = new NonEmptyTextPredicate();

    @Override
    public final boolean test(@NotNull String it) {
        return it.length() > 0;
    }
}
