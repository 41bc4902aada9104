/*
 * Passes only false Boolean values, so a toggle stream acts only when the feature is switched off.
 */
package ads.banner.controller;

import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

public final class FalsePredicate<T> implements Predicate<Boolean> {
    public static final FalsePredicate INSTANCE = new FalsePredicate<>();

    @Override
    public final boolean test(@NotNull Boolean it) {
        return !it;
    }
}
