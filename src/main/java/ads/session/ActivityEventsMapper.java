/*
 * Kotlin function object that maps a session to its observeState event stream. SessionTracker
 * wraps the shared INSTANCE in FunctionAdapter to flatMap sessions into one event stream.
 */
package ads.session;

import app.lifecycle.session.Session;

import io.reactivex.Observable;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ActivityEventsMapper implements Function1<Session, Observable<Integer>> {

    public static final ActivityEventsMapper INSTANCE = new ActivityEventsMapper();

    @NotNull
    @Override
    public final Observable<Integer> invoke(@NotNull Session p1) {
        return p1.observeState();
    }

    public ActivityEventsMapper() {
    }
}
