/*
 * An Rx filter that passes only false Booleans; AdController uses INSTANCE so destroyAll runs only
 * when the enabled flag turns off. A null input fails on unboxing.
 */
package app.ads.interstitial.controller;

import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

/**
 * Passes only {@code false} values.
 */
public final class NotPredicate<T> implements Predicate<Boolean> {
    public static final NotPredicate INSTANCE = new NotPredicate();

    public NotPredicate() {
    }

    @Override
    public final boolean test(@NotNull Boolean it) {
        return !it;
    }
}
