/*
 * Turns the unfinished standard game count into a flag that is true only above zero, so zero and
 * negative counts read as false.
 */
package app.games.stats;

import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

public final class HasUnfinishedStandardFilter implements Function<Integer, Boolean> {
    public static final HasUnfinishedStandardFilter INSTANCE = new HasUnfinishedStandardFilter();

    public final boolean hasPositiveStandardCount(@NotNull Integer it) {
        return it > 0;
    }

    @Override
    public Boolean apply(Integer it) {
        return hasPositiveStandardCount(it);
    }
}
