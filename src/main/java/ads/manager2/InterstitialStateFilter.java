/*
 * Predicate that is true when the interstitial state equals 4; showInterstitial passes it to
 * takeUntil, so watching stops at the first such value.
 */
package ads.manager2;

import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

public final class InterstitialStateFilter<T> implements Predicate<Integer> {

    public static final InterstitialStateFilter INSTANCE = new InterstitialStateFilter();

    @Override
    public final boolean test(@NotNull Integer state) {
        return state == 4;
    }
}
