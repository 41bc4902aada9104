/*
 * Turns a count into a flag that is true only when the count is above zero. Zero and negative
 * counts both give false.
 */
package app.games.stats;

import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

public final class HasUnfinishedFilter implements Function<Integer, Boolean> {
    public static final HasUnfinishedFilter INSTANCE = new HasUnfinishedFilter();

    public final boolean hasPositiveCount(@NotNull Integer it) {
        return it > 0;
    }

    @Override
    public Boolean apply(Integer it) {
        return hasPositiveCount(it);
    }
}
