/*
 * Turns the remote ads config into Amazon pre-bid settings. AmazonConfigMapper.map reads the app
 * key and the slot price map through amazonConfigOf, then hands the same config to three
 * PreBidMapper instances, one per ad format. Each of those reaches the same Amazon section through
 * amazonConfigOf again and picks its own format's slot UUID. The network flag combines the app key
 * with the slot results, and missing values become empty strings or an empty map rather than null.
 */
package com.app.ads.settings.config.network.amazon;

import ad.networks.config.AdsConfigDto;
import ad.networks.config.NetworksConfigDto;
import amazon.config.AmazonPreBidConfig;
import amazon.config.AmazonPreBidConfigImpl;
import app.ads.AdNetwork;
import app.ads.AdType;
import app.ads.BidType;
import app.amazon.config.AmazonConfig;
import app.amazon.config.AmazonConfigImpl;
import h.e.b.u.config.AdConfigUtils;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Builds the Amazon config from the remote ads config: the app key, the slot prices and one
 * pre-bid slot per ad format. A slot is on only when its UUID is present and the network rules
 * allow Amazon pre-bid for that format; Amazon is on when it has an app key and any slot is on.
 */
public final class AmazonConfigMapper {
    /**
     * Each mapper's ad type chooses which slot UUID it reads, so the field a mapper is stored in
     * must match that type.
     */
    @NotNull
    public final PreBidMapper bannerMapper;
    @NotNull
    public final PreBidMapper interstitialMapper;
    @NotNull
    public final PreBidMapper rewardedMapper;

    public AmazonConfigMapper(@NotNull PreBidMapper bannerMapper, @NotNull PreBidMapper interstitialMapper, @NotNull PreBidMapper rewardedMapper) {
        Intrinsics.checkNotNullParameter(bannerMapper, "bannerMapper");
        Intrinsics.checkNotNullParameter(interstitialMapper, "interstitialMapper");
        Intrinsics.checkNotNullParameter(rewardedMapper, "rewardedMapper");
        this.bannerMapper = bannerMapper;
        this.interstitialMapper = interstitialMapper;
        this.rewardedMapper = rewardedMapper;
    }

    /**
     * Kotlin default-arguments constructor: bits 1, 2 and 4 give the default banner, interstitial
     * and rewarded mappers.
     */
    public AmazonConfigMapper(PreBidMapper bannerMapper, PreBidMapper interstitialMapper, PreBidMapper rewardedMapper, int mask, DefaultConstructorMarker marker) {
        // A bit that is not set keeps the passed mapper, which the main constructor then checks
        // for null; mask 2 alone, for example, builds only a new interstitial mapper.
        this((mask & 1) != 0 ? new PreBidMapper(AdType.BANNER) : bannerMapper,
                (mask & 2) != 0 ? new PreBidMapper(AdType.INTERSTITIAL) : interstitialMapper,
                (mask & 4) != 0 ? new PreBidMapper(AdType.REWARDED) : rewardedMapper);
    }

    /**
     * Shared by map and PreBidMapper.map; it returns null when the config or its networks section
     * is missing, and each caller treats that as having no Amazon settings.
     */
    @Nullable
    public static NetworksConfigDto.AmazonConfigDto amazonConfigOf(@Nullable AdsConfigDto config) {
        NetworksConfigDto networks = config != null ? config.getNetworksConfig() : null;
        return networks != null ? networks.getAmazonConfig() : null;
    }

    @NotNull
    public final AmazonConfig map(@Nullable AdsConfigDto config) {
        NetworksConfigDto.AmazonConfigDto amazon = amazonConfigOf(config);
        String appKey = amazon != null ? amazon.getAppKey() : null;
        if (appKey == null) {
            appKey = "";
        }
        Map<String, Float> slotPrices = amazon != null ? amazon.getPriceSlots() : null;
        // The price map is copied into a new HashMap, so the result does not hold the remote
        // config's own map; a missing map gives an empty one.
        Map<String, Float> prices = slotPrices != null ? new HashMap<>(slotPrices) : new HashMap<String, Float>();
        // The slot mappers run even when the app key is empty, so each slot keeps its own flag
        // while Amazon as a whole is off; for example, an empty app key with the banner slot on
        // still gives enabled false.
        AmazonPreBidConfig banner = bannerMapper.map(config);
        AmazonPreBidConfig interstitial = interstitialMapper.map(config);
        AmazonPreBidConfig rewarded = rewardedMapper.map(config);
        boolean enabled = appKey.length() != 0
                && (banner.isEnabled() || interstitial.isEnabled() || rewarded.isEnabled());
        return new AmazonConfigImpl(enabled, appKey, prices, banner, interstitial, rewarded);
    }

    /**
     * Pre-bid of one ad format: one slot UUID; an empty UUID turns it off.
     */
    public static final class PreBidMapper {
        @NotNull
        public final AdType adType;

        public PreBidMapper(@NotNull AdType adType) {
            Intrinsics.checkNotNullParameter(adType, "adType");
            this.adType = adType;
        }

        @NotNull
        public final AmazonPreBidConfig map(@Nullable AdsConfigDto config) {
            NetworksConfigDto.AmazonConfigDto amazon = amazonConfigOf(config);
            NetworksConfigDto.AmazonConfigDto.AmazonPreBidConfigDto preBid = amazon != null ? amazon.getPreBid() : null;
            String slotUuid = null;
            if (preBid != null) {
                // An unknown ad type falls to default and leaves the UUID null, so it maps to an
                // empty slot that is off.
                switch (adType) {
                    case BANNER:
                        slotUuid = preBid.getBannerSlotUuid();
                        break;
                    case INTERSTITIAL:
                        slotUuid = preBid.getInterstitialSlotUuid();
                        break;
                    case REWARDED:
                        slotUuid = preBid.getRewardedSlotUuid();
                        break;
                    default:
                        break;
                }
            }
            if (slotUuid == null) {
                slotUuid = "";
            }
            // With an empty UUID the && skips the network rule check, so a slot is never on
            // without a UUID.
            boolean enabled = slotUuid.length() != 0
                    && AdConfigUtils.isNetworkAllowed(config, adType, BidType.PREBID, AdNetwork.AMAZON);
            return new AmazonPreBidConfigImpl(enabled, slotUuid);
        }
    }
}
