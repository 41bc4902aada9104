/*
 * Predicate that is true when the rewarded state equals 4; it is used with filter, so every such
 * value grants the current reward.
 */
package ads.manager2;

import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

public final class RewardedStateFilter<T> implements Predicate<Integer> {

    public static final RewardedStateFilter INSTANCE = new RewardedStateFilter();

    @Override
    public final boolean test(@NotNull Integer state) {
        return state == 4;
    }
}
