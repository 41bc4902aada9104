package app.lanvitec.campaign;

import app.lifecycle.session.Session;

import j.b.g0.k_2;
import j.b.u;

import org.jetbrains.annotations.NotNull;

public final class SessionEventsMapper implements k_2<Session, u<? extends Integer>> {
    public static final SessionEventsMapper INSTANCE = new SessionEventsMapper();

    @Override
    public final u<? extends Integer> apply(@NotNull Session it) {
        // Each session is replaced by its own state stream, so states can be filtered.
        return it.observeState();
    }
}
