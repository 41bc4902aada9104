package app.lanvitec.events;

import app.lifecycle.session.Session;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

/**
 * Maps each session to its stream of integer state codes, which LanviTecTracker merges with
 * flatMap.
 */
public final class SessionEventMapper implements Function<Session, ObservableSource<? extends Integer>> {
    public static final SessionEventMapper INSTANCE = new SessionEventMapper();

    @Override
    public final ObservableSource<? extends Integer> apply(@NotNull Session it) {
        return it.observeState();
    }
}
