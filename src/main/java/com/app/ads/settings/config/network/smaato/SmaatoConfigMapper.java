package com.app.ads.settings.config.network.smaato;

import ad.networks.config.AdsConfigDto;
import ad.networks.config.NetworksConfigDto;
import app.ads.AdNetwork;
import app.ads.AdType;
import app.ads.BidType;
import app.ads.smaato.config.SmaatoConfig;
import app.ads.smaato.config.SmaatoConfigImpl;
import app.ads.state.MicrosUtils;
import app.bidding.postbid.config.DefaultPostBidConfig;
import app.bidding.smaato.config.DefaultSmaatoAdSpaceConfig;
import h.e.b.u.config.AdConfigUtils;

import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Builds the Smaato config from the remote ads config: the banner ad space for pre-bid and the
 * banner ad spaces by price for post-bid. A section is on only when its ad spaces are present and
 * the network rules allow Smaato for banners at that stage.
 */
public final class SmaatoConfigMapper {
    @NotNull
    public final PreBidMapper preBidMapper;
    @NotNull
    public final PostBidMapper postBidMapper;

    public SmaatoConfigMapper(@NotNull PreBidMapper preBidMapper, @NotNull PostBidMapper postBidMapper) {
        Intrinsics.checkNotNullParameter(preBidMapper, "preBidMapper");
        Intrinsics.checkNotNullParameter(postBidMapper, "postBidMapper");
        this.preBidMapper = preBidMapper;
        this.postBidMapper = postBidMapper;
    }

    /**
     * Kotlin default-arguments constructor: bit 1 gives a default pre-bid mapper, bit 2 a default
     * post-bid mapper.
     */
    public SmaatoConfigMapper(PreBidMapper preBidMapper, PostBidMapper postBidMapper, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new PreBidMapper() : preBidMapper, (mask & 2) != 0 ? new PostBidMapper() : postBidMapper);
    }

    @NotNull
    public final SmaatoConfig map(@Nullable AdsConfigDto config) {
        return new SmaatoConfigImpl(preBidMapper.map(config), postBidMapper.map(config));
    }

    @Nullable
    public static NetworksConfigDto.SmaatoConfigDto smaatoConfigOf(@Nullable AdsConfigDto config) {
        NetworksConfigDto networks = config != null ? config.getNetworksConfig() : null;
        return networks != null ? networks.getSmaatoConfig() : null;
    }

    /**
     * Banner pre-bid: one ad space id; an empty id turns pre-bid off.
     */
    public static final class PreBidMapper {
        @NotNull
        public final DefaultSmaatoAdSpaceConfig map(@Nullable AdsConfigDto config) {
            NetworksConfigDto.SmaatoConfigDto smaato = smaatoConfigOf(config);
            NetworksConfigDto.SmaatoConfigDto.SmaatoPreBidConfigDto preBid = smaato != null ? smaato.getPreBid() : null;
            String adSpaceId = preBid != null ? preBid.getBannerAdSpaceId() : null;
            if (adSpaceId == null) {
                adSpaceId = "";
            }
            boolean enabled = adSpaceId.length() != 0
                    && AdConfigUtils.isNetworkAllowed(config, AdType.BANNER, BidType.PREBID, AdNetwork.SMAATO);
            return new DefaultSmaatoAdSpaceConfig(enabled, adSpaceId);
        }
    }

    /**
     * Banner post-bid: ad space ids keyed by price in micros, stored by price; no ad spaces turn
     * post-bid off.
     */
    public static final class PostBidMapper {
        @NotNull
        public final DefaultPostBidConfig map(@Nullable AdsConfigDto config) {
            NetworksConfigDto.SmaatoConfigDto smaato = smaatoConfigOf(config);
            NetworksConfigDto.SmaatoConfigDto.SmaatoPostBidConfigDto postBid = smaato != null ? smaato.getPostBid() : null;
            NavigableMap<Double, String> raw = postBid != null ? postBid.getBannerAdSpaceIds() : null;
            TreeMap<Double, String> adSpaceIds = new TreeMap<>();
            if (raw != null) {
                for (Map.Entry<Double, String> entry : raw.entrySet()) {
                    adSpaceIds.put(MicrosUtils.fromMicros(entry.getKey()), entry.getValue());
                }
            }
            boolean enabled = !adSpaceIds.isEmpty()
                    && AdConfigUtils.isNetworkAllowed(config, AdType.BANNER, BidType.POSTBID, AdNetwork.SMAATO);
            return new DefaultPostBidConfig(enabled, adSpaceIds);
        }
    }
}
