package h.e.f.storage;

import app.billing.message.CachedPurchase;

import j.b.g0.l_2;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * Passes only sets with at least one entry. historyStream uses it on the raw history.
 */
public final class NonEmptySetFilter<T> implements l_2<Set<CachedPurchase>> {
    @NotNull
    public final static NonEmptySetFilter instance = new NonEmptySetFilter();

    public final boolean test(@NotNull Set<CachedPurchase> iterable) {
        return !iterable.isEmpty();
    }

    public NonEmptySetFilter() {
    }
}
