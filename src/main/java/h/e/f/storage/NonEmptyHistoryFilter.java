/*
 * RxJava predicate that passes only non-empty lists; historyStream applies it after unacknowledged
 * entries are picked, so a fully acknowledged history emits nothing.
 */
package h.e.f.storage;

import app.billing.message.CachedPurchase;

import io.reactivex.functions.Predicate;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class NonEmptyHistoryFilter<T> implements Predicate<List<CachedPurchase>> {
    @NotNull
    public final static NonEmptyHistoryFilter instance = new NonEmptyHistoryFilter();

    public final boolean test(@NotNull List<CachedPurchase> iterable) {
        return !iterable.isEmpty();
    }

    public NonEmptyHistoryFilter() {
    }
}
