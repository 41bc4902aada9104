/*
 * Shared filter for tracked sessions that passes only those whose getState returns 101; onResume
 * uses it before checking app-open ads.
 */
package app.debug;

import app.lifecycle.session.Session;

import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

public final class IsReadyStatePredicate<T> implements Predicate<Session> {
    public static final IsReadyStatePredicate INSTANCE = new IsReadyStatePredicate<>();

    @Override
    public final boolean test(@NotNull Session session) {
        return session.getState() == 101;
    }
}
