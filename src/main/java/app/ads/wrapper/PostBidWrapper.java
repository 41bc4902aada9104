/*
 * Base AdMob post-bid provider: it keeps the shared ConfigHolder, always reports the ADMOB_POSTBID
 * network, and leaves the choice of config section to subclasses. Price lookup, enablement and
 * error text read that section on demand, while initialization is reported by the holder.
 */
package app.ads.wrapper;

import app.ads.AdNetwork;
import app.bidding.adapter.provider.AdProvider;
import app.ads.config.ConfigHolder;
import app.admob.postbid.config.AdMobPostBidConfig;

import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class PostBidWrapper implements AdProvider {

    @NotNull
    public final ConfigHolder wrapper;

    @NotNull
    public final AdNetwork provider;

    @NotNull
    public final ConfigHolder getWrapper() {
        return this.wrapper;
    }

    /**
     * Subclasses return one section of the holder's current config; every lookup below calls this
     * again.
     */
    @NotNull
    public abstract AdMobPostBidConfig getConfig();

    @Override
    @NotNull
    public AdNetwork getAdNetwork() {
        return this.provider;
    }

    /**
     * Returns the first ad unit whose price is not below the given bid, or null if there is none.
     */
    @Nullable
    public final Pair<Double, String> findAdUnitForPrice(double targetBid) {
        // Entries are scanned in the map's own iteration order, so the result depends on how that
        // map orders its keys.
        Iterable entries = getConfig().getAdUnitIds().entrySet();
        Intrinsics.checkNotNullExpressionValue(entries, "config.adUnitIds.entries");
        Map.Entry match = null;
        Iterator iterator = entries.iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Double p = (Double) entry.getKey();
            Intrinsics.checkNotNullExpressionValue(p, "p");
            // Example: with iterated keys 0.5, 1.0 and 2.0, a bid of 0.8 skips 0.5 and returns 1.0
            // with its unit; a bid of 1.0 also matches 1.0; a bid of 3.0 matches nothing and
            // yields null.
            if (targetBid <= p) {
                match = entry;
                break;
            }
        }

        if (match != null) {
            double adapterPrice = ((Number) match.getKey()).doubleValue();
            String adapterAdUnit = (String) match.getValue();
            return new Pair<>(adapterPrice, adapterAdUnit);
        }

        return null;
    }

    @Override
    public boolean isEnabled() {
        return this.getConfig().isEnabled();
    }

    @NotNull
    public final String getErrorMessage(int errorCode) {
        String message;
        // Codes 1 to 3 get their own text; any other code, including 0 or a negative one, gives
        // Internal error.
        switch(errorCode) {
            case 1:
                message = "Invalid request.";
                break;
            case 2:
                message = "Network error.";
                break;
            case 3:
                message = "No ads found.";
                break;
            default:
                message = "Internal error.";
        }

        return message;
    }

    @Override
    public boolean isInitialized() {
        return this.wrapper.isInitialized();
    }

    public PostBidWrapper(@NotNull ConfigHolder adMobWrapper) {
        Intrinsics.checkNotNullParameter(adMobWrapper, "adMobWrapper");
        this.wrapper = adMobWrapper;
        this.provider = AdNetwork.ADMOB_POSTBID;
    }
}
