/*
 * Supplies the list of bid adapters that controllers load bids from.
 */
package ads.bid.result;

import bid.pricing.BidAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface AdapterProvider {

    @NotNull
    List<BidAdapter> getAdapters();

}
