package h.e.c.serverevents;

import j.b.g0.l_2;

import org.jetbrains.annotations.NotNull;

/**
 * Passes only true consent values. False ones are dropped.
 */
public final class ConsentFilter<T> implements l_2<Boolean> {

    public static final ConsentFilter INSTANCE = new ConsentFilter<>();

    @Override
    public final boolean test(@NotNull Boolean hasConsent) {
        return hasConsent;
    }
}
