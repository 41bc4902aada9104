/*
 * Stateless RxJava function shared through instance; RevenueTracker uses it with flatMap to turn
 * each Session into that session's state stream, so state values from all sessions arrive on one
 * merged stream.
 */
package ads.analytics.revenue;

import app.lifecycle.session.Session;
import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import org.jetbrains.annotations.NotNull;

public final class SessionStatusMapper<T, R> implements Function<Session, ObservableSource<? extends Integer>> {
    public static final SessionStatusMapper instance;

    static {
        SessionStatusMapper sessionStatusMapper = new SessionStatusMapper();
        instance = sessionStatusMapper;
    }

    @Override
    public final ObservableSource<? extends Integer> apply(@NotNull Session session) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(session, "it");
        return session.observeState();
    }
}
