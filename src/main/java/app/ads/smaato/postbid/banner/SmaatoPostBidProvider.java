package app.ads.smaato.postbid.banner;

import app.ads.AdNetwork;
import app.ads.smaato.SmaatoWrapper;
import app.bidding.adapter.provider.AdProvider;
import app.bidding.postbid.config.PostBidConfig;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Smaato banner post-bid provider: ads report under SMAATO_POSTBID, and the banner post-bid
 * section of the wrapper's config decides whether it is on and which ad space serves a price.
 */
public final class SmaatoPostBidProvider implements AdProvider {
    @NotNull
    public final SmaatoWrapper wrapper;
    @NotNull
    public final AdNetwork adNetwork = AdNetwork.SMAATO_POSTBID;

    public SmaatoPostBidProvider(@NotNull SmaatoWrapper smaatoWrapper) {
        Intrinsics.checkNotNullParameter(smaatoWrapper, "smaatoWrapper");
        this.wrapper = smaatoWrapper;
    }

    /**
     * Read from the wrapper on every call, so a new config applies to the next request.
     */
    @NotNull
    public final PostBidConfig getConfig() {
        return this.wrapper.getConfig().getPostBidConfig();
    }

    @NotNull
    @Override
    public AdNetwork getAdNetwork() {
        return this.adNetwork;
    }

    @Override
    public boolean isEnabled() {
        return getConfig().isEnabled();
    }

    @Override
    public boolean isInitialized() {
        return this.wrapper.isInitialized();
    }

    /**
     * The ad space with the lowest price not below the given one, or null when there is none.
     */
    @Nullable
    public final Pair<Double, String> findAdSpaceForPrice(double price) {
        Map.Entry<Double, String> entry = getConfig().getAdSpaceIds().ceilingEntry(price);
        if (entry == null) {
            return null;
        }
        return new Pair<>(entry.getKey(), entry.getValue());
    }
}
