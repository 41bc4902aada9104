/*
 * Shared filter for rewarded-state values that passes only 1, so subscribeRewardedCache reacts to
 * nothing else.
 */
package app.debug;

import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

public final class IsRewardedPredicate<T> implements Predicate<Integer> {
    public static final IsRewardedPredicate INSTANCE = new IsRewardedPredicate<>();

    @Override
    public final boolean test(@NotNull Integer integer) {
        return integer.intValue() == 1;
    }
}
