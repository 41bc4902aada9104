package app.games.stats;

import j.b.g0.k_2;

import org.jetbrains.annotations.NotNull;

public final class HasUnfinishedFilter implements k_2<Integer, Boolean> {
    public static final HasUnfinishedFilter INSTANCE = new HasUnfinishedFilter();

    /**
     * True only for a count above zero. Zero or a negative count gives false.
     */
    public final boolean hasPositiveCount(@NotNull Integer it) {
        return it > 0;
    }

    @Override
    public Boolean apply(Integer it) {
        return hasPositiveCount(it);
    }
}
