/*
 * Maps a history set to a new list of only the entries not yet acknowledged, in the set's
 * iteration order; historyStream applies it between its two non-empty filters.
 */
package h.e.f.storage;

import app.billing.message.CachedPurchase;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class UnconsumedListMapper<T, R> implements Function<Set<CachedPurchase>, List<CachedPurchase>> {
    @NotNull
    public final static UnconsumedListMapper instance = new UnconsumedListMapper();

    @NotNull
    public final List<CachedPurchase> apply(@NotNull Set<CachedPurchase> set) {
        ArrayList<CachedPurchase> unconsumed = new ArrayList<>();
        Iterator<CachedPurchase> iterator = set.iterator();

        while (iterator.hasNext()) {
            CachedPurchase item = iterator.next();
            // Example: a set of three entries with one acknowledged maps to a list of two.
            if (!item.getAcknowledged()) {
                unconsumed.add(item);
            }
        }

        return unconsumed;
    }

    public UnconsumedListMapper() {
    }
}
