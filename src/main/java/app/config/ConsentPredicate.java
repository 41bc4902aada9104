/*
 * Passes only true consent values, so ConsentMapper emits once consent becomes allowed and skips
 * earlier refusals.
 */
package app.config;

import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

public final class ConsentPredicate implements Predicate<Boolean> {
    public static final ConsentPredicate INSTANCE = new ConsentPredicate();

    @Override
    public final boolean test(@NotNull Boolean hasConsent) {
        return hasConsent;
    }
}
