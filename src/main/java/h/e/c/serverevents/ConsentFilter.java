/*
 * Predicate that passes only true consent values. The server events manager takes the first true
 * value to start loading.
 */
package h.e.c.serverevents;

import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

public final class ConsentFilter<T> implements Predicate<Boolean> {

    public static final ConsentFilter INSTANCE = new ConsentFilter<>();

    @Override
    public final boolean test(@NotNull Boolean hasConsent) {
        return hasConsent;
    }
}
