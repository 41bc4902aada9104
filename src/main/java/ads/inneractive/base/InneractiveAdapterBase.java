/*
 * Shared base for Inneractive post-bid providers. It fixes the network to the post-bid Inneractive
 * value and derives enablement, spot lookup and initialization state from the subclass's
 * configuration and from the wrapper. The configuration is fetched again on each call, so the
 * subclass alone decides where it comes from.
 */
package ads.inneractive.base;

import app.ads.AdNetwork;
import app.bidding.adapter.provider.AdProvider;
import ads.inneractive.InneractiveWrapper;
import app.bidding.inneractive.config.InneractivePostBidConfig;

import java.util.Map;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class InneractiveAdapterBase implements AdProvider {

    @NotNull
    public final InneractiveWrapper wrapper;
    @NotNull
    public final AdNetwork adNetwork;

    @NotNull
    public abstract InneractivePostBidConfig getConfig();

    public InneractiveAdapterBase(@NotNull InneractiveWrapper inneractiveWrapper) {
        this.wrapper = inneractiveWrapper;
        this.adNetwork = AdNetwork.INNERACTIVE_POSTBID;
    }

    @NotNull
    public final InneractiveWrapper getWrapper() {
        return this.wrapper;
    }

    @Override
    @NotNull
    public AdNetwork getAdNetwork() {
        return this.adNetwork;
    }

    // Picks the spot with the lowest price floor that is not below the given price.
    @Nullable
    public final Pair<Double, String> findCeilingEntry(double priceFloor) {
        // The spot table is keyed by price floor; a match is copied into a Kotlin Pair of floor
        // and spot ID, and null means the table is empty or every floor is below the price.
        Map.Entry<Double, String> ceilingEntry = getConfig().getSpots().ceilingEntry(priceFloor);
        if (ceilingEntry != null) {
            return new Pair<>(ceilingEntry.getKey(), ceilingEntry.getValue());
        }
        return null;
    }

    @Override
    public boolean isEnabled() {
        return getConfig().isEnabled();
    }

    @Override
    public boolean isInitialized() {
        return this.wrapper.isInitialized();
    }
}
