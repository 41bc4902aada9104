package h.e.s.d0.zendesk;

/**
 * Log errors
 */
public final class BadgeErrorConsumer implements j.b.g0.f_2<Throwable> {

    public static final BadgeErrorConsumer INSTANCE = new BadgeErrorConsumer();

    @Override
    public final void accept(Throwable t) {
        // Only logs the failure and emits nothing on badgeSubject.
        o.a.a.d(t, "Zendesk badge update error");
    }
}
