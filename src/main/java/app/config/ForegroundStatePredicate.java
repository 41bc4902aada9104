/*
 * Lets through only state 101, on which observeLifecycle clears configUpdatedFlag and requests
 * config; every other session state is dropped.
 */
package app.config;

import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

public final class ForegroundStatePredicate implements Predicate<Integer> {
    public static final ForegroundStatePredicate INSTANCE = new ForegroundStatePredicate();

    @Override
    public final boolean test(@NotNull Integer state) {
        // 101 marks a started session
        return state.intValue() == 101;
    }
}
