package h.e.s.d0.zendesk;

/**
 * Log errors
 */
public final class BadgeErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {

    public static final BadgeErrorConsumer INSTANCE = new BadgeErrorConsumer();

    @Override
    public final void accept(Throwable t) {
        // Only logs the failure and emits nothing on badgeSubject.
        timber.log.Timber.e(t, "Zendesk badge update error");
    }
}
