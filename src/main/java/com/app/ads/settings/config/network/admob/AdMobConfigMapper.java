/*
 * Turns the remote ads config into AdMob post-bid settings. AdMobConfigMapper.map hands the same
 * config to three PostBidMapper instances, one per ad format, and then sets the network flag from
 * their results. Each PostBidMapper walks the config down to its format's ad unit map, rebuilds
 * that map with converted price keys and asks AdConfigUtils whether AdMob post-bid is allowed. The
 * mappers hold only their ad type, so one instance can map any number of configs.
 */
package com.app.ads.settings.config.network.admob;

import ad.networks.config.AdsConfigDto;
import ad.networks.config.NetworksConfigDto;
import app.ads.AdNetwork;
import app.ads.AdType;
import app.ads.BidType;
import app.ads.config.model.AdMobConfig;
import app.ads.config.model.AdMobConfigImpl;
import app.ads.state.MicrosUtils;
import app.admob.postbid.config.AdMobPostBidConfig;
import app.admob.postbid.config.AdMobPostBidConfigImpl;
import h.e.b.u.config.AdConfigUtils;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Builds the AdMob config from the remote ads config: one post-bid section per ad format, each with
 * its ad unit ids by price. A section is on only when it has ad units and the network rules allow
 * AdMob post-bid for that format; AdMob is on when any section is.
 */
public final class AdMobConfigMapper {
    /**
     * Each field is read only by map, and its mapper's ad type decides which ad unit map it reads,
     * so wiring a mapper of the wrong format here would put one format's ad units under another
     * format's section.
     */
    @NotNull
    public final PostBidMapper bannerMapper;
    @NotNull
    public final PostBidMapper interstitialMapper;
    @NotNull
    public final PostBidMapper rewardedMapper;

    public AdMobConfigMapper(@NotNull PostBidMapper bannerMapper, @NotNull PostBidMapper interstitialMapper, @NotNull PostBidMapper rewardedMapper) {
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
    public AdMobConfigMapper(PostBidMapper bannerMapper, PostBidMapper interstitialMapper, PostBidMapper rewardedMapper, int mask, DefaultConstructorMarker marker) {
        // A bit that is not set keeps the passed mapper, which the main constructor then checks
        // for null; for example, mask 5 (1 + 4) builds new banner and rewarded mappers and keeps
        // the given interstitial one.
        this((mask & 1) != 0 ? new PostBidMapper(AdType.BANNER) : bannerMapper,
                (mask & 2) != 0 ? new PostBidMapper(AdType.INTERSTITIAL) : interstitialMapper,
                (mask & 4) != 0 ? new PostBidMapper(AdType.REWARDED) : rewardedMapper);
    }

    @NotNull
    public final AdMobConfig map(@Nullable AdsConfigDto config) {
        AdMobPostBidConfig banner = bannerMapper.map(config);
        AdMobPostBidConfig interstitial = interstitialMapper.map(config);
        AdMobPostBidConfig rewarded = rewardedMapper.map(config);
        // All three mappers run before the flag is computed, so every section is built even when
        // AdMob ends up off; with a null config all three sections are off, and so is AdMob.
        boolean enabled = banner.isEnabled() || interstitial.isEnabled() || rewarded.isEnabled();
        return new AdMobConfigImpl(enabled, banner, interstitial, rewarded);
    }

    /**
     * Post-bid of one ad format: ad unit ids keyed by price in micros, stored by price.
     */
    public static final class PostBidMapper {
        @NotNull
        public final AdType adType;

        public PostBidMapper(@NotNull AdType adType) {
            Intrinsics.checkNotNullParameter(adType, "adType");
            this.adType = adType;
        }

        @NotNull
        public final AdMobPostBidConfig map(@Nullable AdsConfigDto config) {
            // Any level of the config may be missing; a null at any step leaves raw null, which
            // ends as an empty map and a section that is off.
            NetworksConfigDto networks = config != null ? config.getNetworksConfig() : null;
            NetworksConfigDto.AdMobConfigDto adMob = networks != null ? networks.getAdMobConfig() : null;
            NetworksConfigDto.AdMobConfigDto.AdMobPostBidConfigDto postBid = adMob != null ? adMob.getPostBid() : null;
            SortedMap<Double, String> raw = null;
            if (postBid != null) {
                // An ad type other than banner, interstitial or rewarded falls to default and
                // leaves raw null, so such a mapper always yields an empty, off section.
                switch (adType) {
                    case BANNER:
                        raw = postBid.getBannerAdUnitIds();
                        break;
                    case INTERSTITIAL:
                        raw = postBid.getInterstitialAdUnitIds();
                        break;
                    case REWARDED:
                        raw = postBid.getRewardedAdUnitIds();
                        break;
                    default:
                        break;
                }
            }
            TreeMap<Double, String> adUnitIds = new TreeMap<>();
            if (raw != null) {
                // Raw entries arrive in key order, so if two raw prices convert to the same key,
                // the TreeMap keeps the later entry's ad unit id.
                for (Map.Entry<Double, String> entry : raw.entrySet()) {
                    adUnitIds.put(MicrosUtils.fromMicros(entry.getKey()), entry.getValue());
                }
            }
            // With no ad units the && skips the network rule check, so the rule alone never turns
            // a section on.
            boolean enabled = !adUnitIds.isEmpty()
                    && AdConfigUtils.isNetworkAllowed(config, adType, BidType.POSTBID, AdNetwork.ADMOB);
            return new AdMobPostBidConfigImpl(enabled, adUnitIds);
        }
    }
}
