/*
 * Builds the full ads configuration from one nullable settings DTO by passing it through fifteen
 * injected mappers. createConfig first maps the DTO into eight per-network configs and indexes
 * them by each config's repository value. It then builds the mediator configs from the DTO and the
 * first network config. The banner, interstitial and rewarded mappers receive the DTO, the
 * mediator configs and that index, while the native mapper receives only the DTO and the mediator
 * configs. All results, plus the outputs of the safety and timeout mappers, are packed into one
 * AdsConfigImpl. The no-argument constructor fills every slot with a default mapper through the
 * mask-driven constructor.
 */
package h.e.b.u.config;

import app.banner.config.BannerConfig;
import app.mediation.ads.format.interstitial.config.InterstitialConfig;
import app.nativead.config.NativeAdConfig;
import ads.rewarded.config.RewardedConfig;
import mediator.config.MediatorConfigs;
import app.ads.config.model.AdMobConfig;
import app.amazon.config.AmazonConfig;
import bidmachine.config.BidMachineConfig;
import h.e.b.facebook.config.FacebookConfig;
import ads.inneractive.config.InneractiveConfig;
import app.ads.config2.AdConfig;
import app.core.ads.networks.pubnative.config.PubNativeConfig;
import app.ads.smaato.config.SmaatoConfig;
import ads.config.AdsConfig;
import ads.config.AdsConfigImpl;
import ads.config.ConfigBridge;
import app.mediation.config.auction.AuctionConfigMapper;
import app.mediation.config.auction.BiddingConfigMapper;
import app.mediation.config.auction.InstreamConfigMapper;
import app.mediation.config.auction.WaterfallConfigMapper;
import app.mediation.config.timeout.TimeoutConfigMapper;
import app.ads.mediation.MediatorConfigProvider;
import com.app.ads.settings.config.network.admob.AdMobConfigMapper;
import com.app.ads.settings.config.network.amazon.AmazonConfigMapper;
import com.app.ads.settings.config.network.bidmachine.BidMachineConfigMapper;
import app.mapper.prebid.fullscreen.PreBidFullscreenMapper;
import app.mapper.postbid.banner.PostBidBannerResultMapper;
import app.mapper.mopub.MoPubTimeoutMapper;
import app.mapper.prebid.banner.PreBidBannerResultMapper;
import com.app.ads.settings.config.network.smaato.SmaatoConfigMapper;
import com.app.ads.settings.config.safety.SafetyConfigMapper;
import ad.networks.config.AdsConfigDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdConfigFactory {
    /**
     * Fifteen mappers, in the same order as the constructor parameters. Each is final and set once
     * in the constructor, so a factory's mapping behaviour is fixed once it is built.
     */
    public final MoPubTimeoutMapper moPubMapper;
    public final AdMobConfigMapper adMobMapper;
    public final AmazonConfigMapper amazonMapper;
    public final BidMachineConfigMapper bidMachineMapper;
    public final PreBidFullscreenMapper facebookMapper;
    public final PreBidBannerResultMapper pubNativeMapper;
    public final SmaatoConfigMapper smaatoMapper;
    public final PostBidBannerResultMapper inneractiveMapper;
    public final MediatorConfigProvider mediatorMapper;
    public final AuctionConfigMapper bannerMapper;
    public final WaterfallConfigMapper interstitialMapper;
    public final InstreamConfigMapper rewardedMapper;
    public final BiddingConfigMapper nativeMapper;
    public final TimeoutConfigMapper analyticsMapper;
    public final SafetyConfigMapper safetyMapper;

    public AdConfigFactory(@NotNull MoPubTimeoutMapper moPubConfigMapper, @NotNull AdMobConfigMapper adMobConfigMapper, @NotNull AmazonConfigMapper amazonConfigMapper, @NotNull BidMachineConfigMapper bidMachineConfigMapper, @NotNull PreBidFullscreenMapper facebookConfigMapper, @NotNull PreBidBannerResultMapper pubNativeConfigMapper, @NotNull SmaatoConfigMapper smaatoConfigMapper, @NotNull PostBidBannerResultMapper inneractiveConfigMapper, @NotNull MediatorConfigProvider mediatorConfigMapper, @NotNull AuctionConfigMapper bannerConfigMapper, @NotNull WaterfallConfigMapper interstitialConfigMapper, @NotNull InstreamConfigMapper rewardedConfigMapper, @NotNull BiddingConfigMapper nativeAdConfigMapper, @NotNull TimeoutConfigMapper analyticsConfigMapper, @NotNull SafetyConfigMapper safetyConfigMapper) {
        // Every argument is checked before any field is assigned, so a null mapper makes the
        // constructor throw and no factory exists with a missing mapper.
        Intrinsics.checkNotNullParameter(moPubConfigMapper, "moPubConfigMapper");
        Intrinsics.checkNotNullParameter(adMobConfigMapper, "adMobConfigMapper");
        Intrinsics.checkNotNullParameter(amazonConfigMapper, "amazonConfigMapper");
        Intrinsics.checkNotNullParameter(bidMachineConfigMapper, "bidMachineConfigMapper");
        Intrinsics.checkNotNullParameter(facebookConfigMapper, "facebookConfigMapper");
        Intrinsics.checkNotNullParameter(pubNativeConfigMapper, "pubNativeConfigMapper");
        Intrinsics.checkNotNullParameter(smaatoConfigMapper, "smaatoConfigMapper");
        Intrinsics.checkNotNullParameter(inneractiveConfigMapper, "inneractiveConfigMapper");
        Intrinsics.checkNotNullParameter(mediatorConfigMapper, "mediatorConfigMapper");
        Intrinsics.checkNotNullParameter(bannerConfigMapper, "bannerConfigMapper");
        Intrinsics.checkNotNullParameter(interstitialConfigMapper, "interstitialConfigMapper");
        Intrinsics.checkNotNullParameter(rewardedConfigMapper, "rewardedConfigMapper");
        Intrinsics.checkNotNullParameter(nativeAdConfigMapper, "nativeAdConfigMapper");
        Intrinsics.checkNotNullParameter(analyticsConfigMapper, "analyticsConfigMapper");
        Intrinsics.checkNotNullParameter(safetyConfigMapper, "safetyConfigMapper");
        this.moPubMapper = moPubConfigMapper;
        this.adMobMapper = adMobConfigMapper;
        this.amazonMapper = amazonConfigMapper;
        this.bidMachineMapper = bidMachineConfigMapper;
        this.facebookMapper = facebookConfigMapper;
        this.pubNativeMapper = pubNativeConfigMapper;
        this.smaatoMapper = smaatoConfigMapper;
        this.inneractiveMapper = inneractiveConfigMapper;
        this.mediatorMapper = mediatorConfigMapper;
        this.bannerMapper = bannerConfigMapper;
        this.interstitialMapper = interstitialConfigMapper;
        this.rewardedMapper = rewardedConfigMapper;
        this.nativeMapper = nativeAdConfigMapper;
        this.analyticsMapper = analyticsConfigMapper;
        this.safetyMapper = safetyConfigMapper;
    }

    /**
     * Produces a new AdsConfigImpl on each call, and every mapper reads the same DTO. Order
     * matters: the network index and the mediator configs must exist before the format mappers
     * run, because they are passed into them.
     */
    @NotNull
    public final AdsConfig createConfig(@Nullable AdsConfigDto data) {
        // This first network config is used twice: once as an entry in the network index and once
        // as input to buildMediatorConfigs.
        AdConfig moPub = this.moPubMapper.toMoPubConfig(data);
        AdMobConfig adMob = this.adMobMapper.map(data);
        AmazonConfig amazon = this.amazonMapper.map(data);
        BidMachineConfig bidMachine = this.bidMachineMapper.map(data);
        FacebookConfig facebook = this.facebookMapper.toPreBidResult(data);
        PubNativeConfig pubNative = this.pubNativeMapper.toBannerResult(data);
        SmaatoConfig smaato = this.smaatoMapper.map(data);
        InneractiveConfig inneractive = this.inneractiveMapper.toBannerResult(data);
        // setOf keeps insertion order and drops any config equal to an earlier one, so two equal
        // network configs produce only one index entry.
        Iterable<ConfigBridge> $this$toMap$iv = SetsKt.setOf(new ConfigBridge[]{moPub, adMob, amazon, bidMachine, facebook, pubNative, smaato, inneractive});
        // Because a set is a Collection, collectionSizeOrDefault returns its real size here; the
        // fallback of 10 applies only to non-collection iterables.
        Collection<Pair<String, ConfigBridge>> destination$iv$iv = new ArrayList<>(CollectionsKt.collectionSizeOrDefault($this$toMap$iv, 10));
        for (ConfigBridge it : $this$toMap$iv) {
            destination$iv$iv.add(TuplesKt.to(it.getRepository().getValue(), it));
        }
        // toMap keeps the last pair for a repeated key. If two distinct configs report the same
        // repository value, the later one in the set order wins. For example, keys [a, b, a] give
        // two entries, with the third config stored under a.
        Map<String, ConfigBridge> adNetworkConfigsMap = MapsKt.toMap(destination$iv$iv);
        // Needs the DTO and the first network config, and its result feeds all four format mappers
        // below.
        MediatorConfigs mediatorConfigs = this.mediatorMapper.buildMediatorConfigs(data, moPub);
        BannerConfig bannerConfig = this.bannerMapper.createAuctionResult(data, mediatorConfigs, adNetworkConfigsMap);
        InterstitialConfig interstitialConfig = this.interstitialMapper.createWaterfallResult(data, mediatorConfigs, adNetworkConfigsMap);
        RewardedConfig rewardedVideoConfig = this.rewardedMapper.createInstreamResult(data, mediatorConfigs, adNetworkConfigsMap);
        // Unlike the three mappers above, the native mapper gets no network index, so its result
        // cannot depend on per-network configs.
        NativeAdConfig nativeConfig = this.nativeMapper.createBiddingResult(data, mediatorConfigs);
        // The safety and timeout mappers run last, only while building the result. The arguments
        // are positional, so their order must match the AdsConfigImpl constructor.
        return new AdsConfigImpl(moPub, adMob, amazon, bidMachine, facebook, pubNative, smaato, inneractive, mediatorConfigs, bannerConfig, interstitialConfig, rewardedVideoConfig, nativeConfig, this.safetyMapper.map(data), this.analyticsMapper.map(data));
    }

    // Each set bit of mask replaces the matching mapper with a default instance
    public AdConfigFactory(MoPubTimeoutMapper moPubTimeoutMapper, AdMobConfigMapper adMobConfigMapper, AmazonConfigMapper amazonConfigMapper, BidMachineConfigMapper bidMachineConfigMapper, PreBidFullscreenMapper preBidFullscreenMapper, PreBidBannerResultMapper preBidBannerResultMapper, SmaatoConfigMapper smaatoConfigMapper, PostBidBannerResultMapper postBidBannerResultMapper, MediatorConfigProvider mediatorConfigProvider, AuctionConfigMapper auctionConfigMapper, WaterfallConfigMapper waterfallConfigMapper, InstreamConfigMapper instreamConfigMapper, BiddingConfigMapper biddingConfigMapper, TimeoutConfigMapper timeoutConfigMapper, SafetyConfigMapper safetyConfigMapper, int mask, DefaultConstructorMarker marker) {
        // Bit n stands for the (n+1)-th mapper parameter: 1 is the first, 2 the second, up to
        // 16384 for the safety mapper. For example, mask 6 replaces only the second and third
        // arguments with new default instances and keeps the rest as passed.
        this((mask & 1) != 0 ? new MoPubTimeoutMapper(null, 1, null) : moPubTimeoutMapper, (mask & 2) != 0 ? new AdMobConfigMapper(null, null, null, 7, null) : adMobConfigMapper, (mask & 4) != 0 ? new AmazonConfigMapper(null, null, null, 7, null) : amazonConfigMapper, (mask & 8) != 0 ? new BidMachineConfigMapper(null, null, null, null, null, null, null, 127, null) : bidMachineConfigMapper, (mask & 16) != 0 ? new PreBidFullscreenMapper(null, null, 3, null) : preBidFullscreenMapper, (mask & 32) != 0 ? new PreBidBannerResultMapper(null, 1, null) : preBidBannerResultMapper, (mask & 64) != 0 ? new SmaatoConfigMapper(null, null, 3, null) : smaatoConfigMapper, (mask & 128) != 0 ? new PostBidBannerResultMapper(null, 1, null) : postBidBannerResultMapper, (mask & 256) != 0 ? new MediatorConfigProvider(null, null, null, null, 15, null) : mediatorConfigProvider, (mask & 512) != 0 ? new AuctionConfigMapper(null, null, 3, null) : auctionConfigMapper, (mask & 1024) != 0 ? new WaterfallConfigMapper(null, null, 3, null) : waterfallConfigMapper, (mask & 2048) != 0 ? new InstreamConfigMapper(null, null, 3, null) : instreamConfigMapper, (mask & 4096) != 0 ? new BiddingConfigMapper() : biddingConfigMapper, (mask & 8192) != 0 ? new TimeoutConfigMapper() : timeoutConfigMapper, (mask & 16384) != 0 ? new SafetyConfigMapper(null, null, null, null, null, null, 63, null) : safetyConfigMapper);
    }

    public AdConfigFactory() {
        // 32767 is 2^15 − 1, which sets all fifteen mask bits, so every null argument is replaced
        // by a freshly built default mapper.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767, null);
    }
}
