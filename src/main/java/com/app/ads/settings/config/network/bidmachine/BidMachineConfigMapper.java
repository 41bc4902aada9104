/*
 * Turns the remote ads config into BidMachine settings using seven sub-mappers. map runs the three
 * pre-bid and the three post-bid mappers, each of which only asks AdConfigUtils whether BidMachine
 * is allowed for its ad type and bid stage. It then combines their flags into the network flag and
 * adds the Criteo ad units from CriteoMapper. Only CriteoMapper reads BidMachine's own section of
 * the config, and the Criteo flag does not count toward the network flag. The mappers hold no
 * state beyond their ad type, so map can be called again for each new config.
 */
package com.app.ads.settings.config.network.bidmachine;

import ad.networks.config.AdsConfigDto;
import ad.networks.config.NetworksConfigDto;
import app.ads.AdNetwork;
import app.ads.AdType;
import app.ads.BidType;
import app.bidmachine.postbid.config.PostBidConfig;
import app.bidmachine.postbid.config.PostBidConfigImpl;
import bidmachine.config.BidMachineConfig;
import bidmachine.config.BidMachineConfigImpl;
import bidmachine.config.CriteoAdUnitConfig;
import bidmachine.config.CriteoConfigImpl;
import h.e.b.u.config.AdConfigUtils;
import network.bidmachine.config.BidMachinePreBidConfigImpl;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Builds the BidMachine config from the remote ads config: the Criteo ad units, and pre-bid and
 * post-bid per ad format, each on when the network rules allow BidMachine for that format and
 * stage. BidMachine is on when any pre-bid or post-bid section is.
 */
public final class BidMachineConfigMapper {
    @NotNull
    public final CriteoMapper criteoMapper;
    /**
     * The three pre-bid and three post-bid fields differ only in ad type and bid stage; swapping
     * two of them would put one format's permission into another format's slot in the result.
     */
    @NotNull
    public final PreBidMapper preBidBannerMapper;
    @NotNull
    public final PreBidMapper preBidInterstitialMapper;
    @NotNull
    public final PreBidMapper preBidRewardedMapper;
    @NotNull
    public final PostBidMapper postBidBannerMapper;
    @NotNull
    public final PostBidMapper postBidInterstitialMapper;
    @NotNull
    public final PostBidMapper postBidRewardedMapper;

    public BidMachineConfigMapper(@NotNull CriteoMapper criteoMapper, @NotNull PreBidMapper preBidBannerMapper,
                                  @NotNull PreBidMapper preBidInterstitialMapper, @NotNull PreBidMapper preBidRewardedMapper,
                                  @NotNull PostBidMapper postBidBannerMapper, @NotNull PostBidMapper postBidInterstitialMapper,
                                  @NotNull PostBidMapper postBidRewardedMapper) {
        Intrinsics.checkNotNullParameter(criteoMapper, "criteoMapper");
        Intrinsics.checkNotNullParameter(preBidBannerMapper, "preBidBannerMapper");
        Intrinsics.checkNotNullParameter(preBidInterstitialMapper, "preBidInterstitialMapper");
        Intrinsics.checkNotNullParameter(preBidRewardedMapper, "preBidRewardedMapper");
        Intrinsics.checkNotNullParameter(postBidBannerMapper, "postBidBannerMapper");
        Intrinsics.checkNotNullParameter(postBidInterstitialMapper, "postBidInterstitialMapper");
        Intrinsics.checkNotNullParameter(postBidRewardedMapper, "postBidRewardedMapper");
        this.criteoMapper = criteoMapper;
        this.preBidBannerMapper = preBidBannerMapper;
        this.preBidInterstitialMapper = preBidInterstitialMapper;
        this.preBidRewardedMapper = preBidRewardedMapper;
        this.postBidBannerMapper = postBidBannerMapper;
        this.postBidInterstitialMapper = postBidInterstitialMapper;
        this.postBidRewardedMapper = postBidRewardedMapper;
    }

    /**
     * Kotlin default-arguments constructor: bits 1 to 64 give the default mapper for each
     * parameter in order.
     */
    public BidMachineConfigMapper(CriteoMapper criteoMapper, PreBidMapper preBidBannerMapper, PreBidMapper preBidInterstitialMapper,
                                  PreBidMapper preBidRewardedMapper, PostBidMapper postBidBannerMapper,
                                  PostBidMapper postBidInterstitialMapper, PostBidMapper postBidRewardedMapper,
                                  int mask, DefaultConstructorMarker marker) {
        // Bits run 1, 2, 4 and so on up to 64 in parameter order; for example, mask 3 builds a new
        // CriteoMapper and a new pre-bid banner mapper and keeps the other five passed mappers,
        // which the main constructor then checks for null.
        this((mask & 1) != 0 ? new CriteoMapper() : criteoMapper,
                (mask & 2) != 0 ? new PreBidMapper(AdType.BANNER) : preBidBannerMapper,
                (mask & 4) != 0 ? new PreBidMapper(AdType.INTERSTITIAL) : preBidInterstitialMapper,
                (mask & 8) != 0 ? new PreBidMapper(AdType.REWARDED) : preBidRewardedMapper,
                (mask & 16) != 0 ? new PostBidMapper(AdType.BANNER) : postBidBannerMapper,
                (mask & 32) != 0 ? new PostBidMapper(AdType.INTERSTITIAL) : postBidInterstitialMapper,
                (mask & 64) != 0 ? new PostBidMapper(AdType.REWARDED) : postBidRewardedMapper);
    }

    @NotNull
    public final BidMachineConfig map(@Nullable AdsConfigDto config) {
        // The pre-bid results use the type from network.bidmachine.config, written out in full
        // because the imported name BidMachineConfig already refers to the network-level result
        // type.
        network.bidmachine.config.BidMachineConfig preBidBanner = preBidBannerMapper.map(config);
        network.bidmachine.config.BidMachineConfig preBidInterstitial = preBidInterstitialMapper.map(config);
        network.bidmachine.config.BidMachineConfig preBidRewarded = preBidRewardedMapper.map(config);
        PostBidConfig postBidBanner = postBidBannerMapper.map(config);
        PostBidConfig postBidInterstitial = postBidInterstitialMapper.map(config);
        PostBidConfig postBidRewarded = postBidRewardedMapper.map(config);
        // One allowed section is enough; for example, if only rewarded post-bid is allowed,
        // enabled is still true, while the other five sections stay off inside the result.
        boolean enabled = preBidBanner.isEnabled() || preBidInterstitial.isEnabled() || preBidRewarded.isEnabled()
                || postBidBanner.isEnabled() || postBidInterstitial.isEnabled() || postBidRewarded.isEnabled();
        // The Criteo part is built after the flag is set and does not feed into it, so a Criteo
        // setup with every bidding section off still appears in the result but leaves BidMachine
        // disabled.
        return new BidMachineConfigImpl(enabled, criteoMapper.map(config), preBidBanner, preBidInterstitial, preBidRewarded,
                postBidBanner, postBidInterstitial, postBidRewarded);
    }

    /**
     * Criteo ad units: on when the remote flag is 1 and a publisher id is given.
     */
    public static final class CriteoMapper {
        @NotNull
        public final CriteoAdUnitConfig map(@Nullable AdsConfigDto config) {
            // Any missing level leaves criteo null; then the publisher id and all ad unit ids
            // become empty strings, and the empty publisher id keeps the Criteo flag off.
            NetworksConfigDto networks = config != null ? config.getNetworksConfig() : null;
            NetworksConfigDto.BidMachineConfigDto bidMachine = networks != null ? networks.getBidMachineConfig() : null;
            NetworksConfigDto.BidMachineConfigDto.CriteoConfigDto criteo = bidMachine != null ? bidMachine.getCriteo() : null;
            String publisherId = orEmpty(criteo != null ? criteo.getPublisherId() : null);
            // Because of the &&, a flag that is on still leaves Criteo off when the publisher id
            // is empty or missing; the ad unit ids are passed through unchecked, so a Criteo
            // config that is on may still carry empty ad unit ids.
            boolean enabled = AdConfigUtils.toBooleanOr(criteo != null ? criteo.getEnabled() : null, false)
                    && publisherId.length() != 0;
            return new CriteoConfigImpl(enabled, publisherId,
                    orEmpty(criteo != null ? criteo.getBannerAdUnitId() : null),
                    orEmpty(criteo != null ? criteo.getInterStaticPortAdUnitId() : null),
                    orEmpty(criteo != null ? criteo.getInterStaticLandAdUnitId() : null));
        }

        @NotNull
        public static String orEmpty(@Nullable String value) {
            return value != null ? value : "";
        }
    }

    /**
     * Pre-bid of one ad format, on when the network rules allow it.
     */
    public static final class PreBidMapper {
        @NotNull
        public final AdType adType;

        public PreBidMapper(@NotNull AdType adType) {
            Intrinsics.checkNotNullParameter(adType, "adType");
            this.adType = adType;
        }

        @NotNull
        public final network.bidmachine.config.BidMachineConfig map(@Nullable AdsConfigDto config) {
            // No ad unit or key is read here, so the pre-bid flag depends only on the network
            // rules for this ad type.
            return new BidMachinePreBidConfigImpl(AdConfigUtils.isNetworkAllowed(config, adType, BidType.PREBID, AdNetwork.BIDMACHINE));
        }
    }

    /**
     * Post-bid of one ad format, on when the network rules allow it.
     */
    public static final class PostBidMapper {
        @NotNull
        public final AdType adType;

        public PostBidMapper(@NotNull AdType adType) {
            Intrinsics.checkNotNullParameter(adType, "adType");
            this.adType = adType;
        }

        @NotNull
        public final PostBidConfig map(@Nullable AdsConfigDto config) {
            // Same as the pre-bid check but for the post-bid stage, so the same ad type can be
            // allowed at one stage and not at the other.
            return new PostBidConfigImpl(AdConfigUtils.isNetworkAllowed(config, adType, BidType.POSTBID, AdNetwork.BIDMACHINE));
        }
    }
}
