/*
 * Predicate that passes only non-empty lists; in syncHistory it turns an update that converts to
 * no entries into an empty Maybe, so nothing is stored.
 */
package h.e.f.storage;

import app.billing.message.CachedPurchase;

import io.reactivex.functions.Predicate;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class NonEmptyListFilter<T> implements Predicate<List<CachedPurchase>> {
    @NotNull
    public final static NonEmptyListFilter instance = new NonEmptyListFilter();

    @Override
    public final boolean test(@NotNull List<CachedPurchase> list) {
        return !list.isEmpty();
    }

    public NonEmptyListFilter() {
    }
}
