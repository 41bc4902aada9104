/*
 * Predicate that passes only non-empty sets, so historyStream drops an empty history before
 * picking unacknowledged entries.
 */
package h.e.f.storage;

import app.billing.message.CachedPurchase;

import io.reactivex.functions.Predicate;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class NonEmptySetFilter<T> implements Predicate<Set<CachedPurchase>> {
    @NotNull
    public final static NonEmptySetFilter instance = new NonEmptySetFilter();

    public final boolean test(@NotNull Set<CachedPurchase> iterable) {
        return !iterable.isEmpty();
    }

    public NonEmptySetFilter() {
    }
}
