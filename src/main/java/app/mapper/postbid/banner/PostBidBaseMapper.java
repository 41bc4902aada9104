/*
 * Turns the ads config into an Inneractive post-bid config for one ad type. A subclass supplies
 * the raw price map for its type, and toPostBidResult rebuilds it as a new sorted map with
 * converted keys. Post-bid is marked enabled only when AdConfigUtils allows Inneractive post-bid
 * for this type and the rebuilt map has at least one entry.
 */
package app.mapper.postbid.banner;

import app.ads.AdNetwork;
import app.ads.AdType;
import app.ads.BidType;
import ad.networks.config.AdsConfigDto;
import h.e.b.u.config.AdConfigUtils;
import app.bidding.inneractive.config.InneractivePostBidConfig;
import app.bidding.inneractive.config.InneractivePostBidConfigImpl;
import app.ads.state.MicrosUtils;

import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base mapper that converts raw {@link AdsConfigDto} to desired {@link InneractivePostBidConfig}.
 *
 * @see AdType
 * @see InneractivePostBidConfig
 * @see ad.networks.config.NetworksConfigDto.InneractiveConfigDto.InneractivePostBidConfigDto
 */
public abstract class PostBidBaseMapper {
    /**
     * Ad type passed to the network permission check; fixed by each subclass constructor.
     */
    public final AdType adType;

    /**
     * @param adType Type of ad we are fetching {@link InneractivePostBidConfig} for.
     */
    public PostBidBaseMapper(@NotNull AdType adType) {
        this.adType = adType;
    }

    @NotNull
    public final InneractivePostBidConfig toPostBidResult(@Nullable AdsConfigDto adsConfig) {
        // Normalizing first guarantees a non-null map, which isPostBidEnabled needs because it
        // calls isEmpty on it.
        NavigableMap<Double, String> priceMap = normalizePrices(extractPriceMap(adsConfig));
        return new InneractivePostBidConfigImpl(isPostBidEnabled(adsConfig, priceMap), priceMap);
    }

    public final NavigableMap<Double, String> normalizePrices(NavigableMap<Double, String> priceMap) {
        TreeMap<Double, String> normalized;
        if (priceMap != null) {
            normalized = new TreeMap<>();
            // Source entries are visited in ascending key order, so if two keys give the same
            // value after fromMicros, the entry with the larger original key wins.
            for (Map.Entry<Double, String> entry : priceMap.entrySet()) {
                Double price = entry.getKey();
                normalized.put(MicrosUtils.fromMicros(price), entry.getValue());
            }
        } else {
            normalized = new TreeMap<>();
        }
        return normalized;
    }

    @Nullable
    public abstract NavigableMap<Double, String> extractPriceMap(@Nullable AdsConfigDto adsConfig);

    public final boolean isPostBidEnabled(AdsConfigDto config, NavigableMap<Double, String> priceMap) {
        return AdConfigUtils.isNetworkAllowed(config, adType, BidType.POSTBID, AdNetwork.INNERACTIVE)
                && !priceMap.isEmpty();
    }
}
