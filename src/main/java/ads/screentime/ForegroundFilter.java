/*
 * Stream predicate that passes only the integer 100, shared through INSTANCE; every other value is
 * filtered out.
 */
package ads.screentime;

import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

public final class ForegroundFilter<T> implements Predicate<Integer> {

    public static final ForegroundFilter INSTANCE = new ForegroundFilter<>();

    @Override
    public final boolean test(@NotNull Integer it) {
        return it == 100;
    }
}
