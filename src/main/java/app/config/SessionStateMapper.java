/*
 * Flattens each session into its stream of integer states; with flatMap, the state streams of
 * earlier sessions keep emitting alongside later ones.
 */
package app.config;

import app.lifecycle.session.Session;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

public final class SessionStateMapper implements Function<Session, ObservableSource<? extends Integer>> {
    public static final SessionStateMapper INSTANCE = new SessionStateMapper();

    @Override
    public final ObservableSource<? extends Integer> apply(@NotNull Session session) {
        return session.observeState();
    }
}
