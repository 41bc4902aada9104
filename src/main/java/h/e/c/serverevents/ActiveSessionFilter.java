/*
 * Predicate in the server events loading chain that lets through only true session-activity
 * values, so loading waits for an active session.
 */
package h.e.c.serverevents;

import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

public final class ActiveSessionFilter<T> implements Predicate<Boolean> {

    public static final ActiveSessionFilter INSTANCE = new ActiveSessionFilter<>();

    @Override
    public final boolean test(@NotNull Boolean isActive) {
        return isActive;
    }
}
