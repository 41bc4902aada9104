package app.abtest.waterfall;

import app.lifecycle.session.Session;

import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

/**
 * Session filter.
 * It passes only sessions whose state is 101.
 */
public final class ActiveSessionFilter implements Predicate<Session> {

    /**
     * Stateless, so one shared instance serves every subscription.
     */
    public static final ActiveSessionFilter INSTANCE = new ActiveSessionFilter();

    @Override
    public final boolean test(@NotNull Session it) {
        return it.getState() == 101;
    }
}
