package app.games.stats;

import j.b.g0.k_2;

import org.jetbrains.annotations.NotNull;

public final class HasUnfinishedStandardFilter implements k_2<Integer, Boolean> {
    public static final HasUnfinishedStandardFilter INSTANCE = new HasUnfinishedStandardFilter();

    /**
     * True only for a count above zero. Zero or a negative count gives false.
     */
    public final boolean hasPositiveStandardCount(@NotNull Integer it) {
        return it > 0;
    }

    @Override
    public Boolean apply(Integer it) {
        return hasPositiveStandardCount(it);
    }
}
