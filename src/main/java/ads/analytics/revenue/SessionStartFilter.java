package ads.analytics.revenue;

import j.b.g0.l_2;

import k.x.d.k_2;

import org.jetbrains.annotations.NotNull;

/**
 * Passes only state 101 and drops every other state. It is stateless and shared through instance.
 */
public final class SessionStartFilter<T> implements l_2<Integer> {
    public static final SessionStartFilter instance;

    static {
        SessionStartFilter sessionStartFilter = new SessionStartFilter();
        instance = sessionStartFilter;
    }

    @Override
    public final boolean test(@NotNull Integer state) {
        k_2.e(state, "it");
        return state == 101;
    }
}
