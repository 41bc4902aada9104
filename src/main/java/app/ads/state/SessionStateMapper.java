/*
 * flatMap function that replaces each session with that session's state stream; AppStateTracker
 * uses its shared instance to merge session states into one Integer stream.
 */
package app.ads.state;

import app.lifecycle.session.Session;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

public final class SessionStateMapper<T, R> implements Function<Session, ObservableSource<? extends Integer>> {
    public static final SessionStateMapper INSTANCE = new SessionStateMapper();

    @Override
    @NotNull
    public final ObservableSource<? extends Integer> apply(@NotNull Session session) {
        return session.observeState();
    }
}
