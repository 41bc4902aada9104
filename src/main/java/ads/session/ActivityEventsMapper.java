package ads.session;

import app.lifecycle.session.Session;

import io.reactivex.Observable;

import k.x.d.j_2;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Function reference to Session.asObservable, usable wherever a Function1 is expected.
 */
public final class ActivityEventsMapper extends j_2 implements Function1<Session, Observable<Integer>> {

    public static final ActivityEventsMapper INSTANCE = new ActivityEventsMapper();

    @NotNull
    @Override
    public final Observable<Integer> invoke(@NotNull Session p1) {
        return p1.asObservable();
    }

    public ActivityEventsMapper() {
        // Arity 1, the owner class, the name and the JVM signature identify the referenced
        // asObservable method.
        super(1, Session.class, "asObservable", "asObservable()Lio/reactivex/Observable;", 0);
    }
}
