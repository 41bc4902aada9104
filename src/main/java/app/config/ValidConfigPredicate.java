/*
 * Passes strings that TextKt.isNonEmpty accepts, so observeConfig skips rejected configs before
 * Gson parses them.
 */
package app.config;

import app.device.TextKt;

import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

public final class ValidConfigPredicate implements Predicate<String> {
    public static final ValidConfigPredicate INSTANCE = new ValidConfigPredicate();

    @Override
    public final boolean test(@NotNull String config) {
        return TextKt.isNonEmpty(config);
    }
}
