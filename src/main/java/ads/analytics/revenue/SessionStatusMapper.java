package ads.analytics.revenue;

import app.lifecycle.session.Session;
import j.b.g0.k_2;
import j.b.u;

import org.jetbrains.annotations.NotNull;

/**
 * Turns each Session into its own state stream through observeState. It is stateless, so one
 * shared instance serves every caller.
 */
public final class SessionStatusMapper<T, R> implements k_2<Session, u<? extends Integer>> {
    public static final SessionStatusMapper instance;

    static {
        SessionStatusMapper sessionStatusMapper = new SessionStatusMapper();
        instance = sessionStatusMapper;
    }

    @Override
    public final u<? extends Integer> apply(@NotNull Session session) {
        k.x.d.k_2.e(session, "it");
        return session.observeState();
    }
}
