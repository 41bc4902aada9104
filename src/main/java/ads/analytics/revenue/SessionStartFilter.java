/*
 * Stateless RxJava predicate shared through instance; RevenueTracker uses it to pass only session
 * state values equal to 101 and drop every other state.
 */
package ads.analytics.revenue;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SessionStartFilter<T> implements Predicate<Integer> {
    public static final SessionStartFilter instance;

    static {
        SessionStartFilter sessionStartFilter = new SessionStartFilter();
        instance = sessionStartFilter;
    }

    @Override
    public final boolean test(@NotNull Integer state) {
        Intrinsics.checkNotNullParameter(state, "it");
        return state == 101;
    }
}
