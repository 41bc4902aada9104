/*
 * Drops empty LanviTec config strings before parsing, so an empty store emits nothing to
 * observeLanviTecConfig subscribers.
 */
package app.config;

import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

public final class NonEmptyConfigPredicate implements Predicate<String> {
    public static final NonEmptyConfigPredicate INSTANCE = new NonEmptyConfigPredicate();

    @Override
    public final boolean test(@NotNull String config) {
        return config.length() > 0;
    }
}
