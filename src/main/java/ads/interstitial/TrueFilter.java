/*
 * A predicate that passes only true Boolean values, so a false connectivity event triggers no
 * load.
 */
package ads.interstitial;

import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

public final class TrueFilter<T> implements Predicate<Boolean> {

    public static final TrueFilter INSTANCE = new TrueFilter();

    @Override
    public boolean test(@NotNull Boolean t) {
        return t;
    }
}
