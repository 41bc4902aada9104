package app.valderia;

import app.lifecycle.session.Session;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class SessionObservableMapper implements Function1<Session, Observable<Integer>> {

    public static final SessionObservableMapper INSTANCE = new SessionObservableMapper();

    @Override
    @NotNull
    public final Observable<Integer> invoke(@NotNull Session session) {
        // Each session maps to its own state stream, which ValdeRiaReporter receives as Integer
        // states.
        return session.observeState();
    }
}
