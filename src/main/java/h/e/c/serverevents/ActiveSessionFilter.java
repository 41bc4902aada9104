package h.e.c.serverevents;

import j.b.g0.l_2;

import org.jetbrains.annotations.NotNull;

/**
 * Passes only true session-active values.
 */
public final class ActiveSessionFilter<T> implements l_2<Boolean> {

    public static final ActiveSessionFilter INSTANCE = new ActiveSessionFilter<>();

    @Override
    public final boolean test(@NotNull Boolean isActive) {
        return isActive;
    }
}
