/*
 * Supplies the set of bid adapters that a BidManager works with.
 */
package app.bidding.adapter;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public interface AdapterFactory<AdapterT extends BidAdapter<?, ?>> {
    @NotNull
    Set<AdapterT> getAdapters();
}
