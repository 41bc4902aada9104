/*
 * Builds the rewarded-ad post-bid adapters once, at construction. Each adapter gets a DI object
 * that pairs its network provider with the shared providerDi. getAdapters then hands the same set
 * instance to every caller.
 */
package app.core.ads.bidding.postbid;

import ads.rewarded.NativeAdView;
import app.admob.rewarded.AdMobRewardedAdapter;
import app.admob.rewarded.AdMobRewardedProvider;
import app.admob.rewarded.di.AdMobPostBidDi;
import app.bidding.adapter.AdapterFactory;
import app.bidding.adapter.BidAdapter;
import app.bidding.adapter.request.AdRequestParams;
import app.bidmachine.postbid.BidMachineRewardedLoader;
import app.bidmachine.postbid.BidMachineRewardedProvider;
import app.bidmachine.rewarded.di.RewardedPostBidDi;
import app.rewarded.di.ProviderDi;

import java.util.Set;

import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;

/**
 * The rewarded post-bid adapters: one loader per network, each wrapping its provider together
 * with the shared providerDi. The set is built once, so every auction uses the same adapters.
 */
public final class ProviderPostBidder implements AdapterFactory<BidAdapter<AdRequestParams, NativeAdView>> {
    @NotNull
    public final Set<BidAdapter<AdRequestParams, NativeAdView>> adapters;

    public ProviderPostBidder(@NotNull ProviderDi providerDi,
                              @NotNull AdMobRewardedAdapter adMobPostBidProvider,
                              @NotNull BidMachineRewardedProvider bidMachinePostBidProvider) {
        // Kotlin's setOf keeps iteration order, so AdMob comes before BidMachine. The two adapters
        // are of different classes, so neither collapses into the other.
        this.adapters = SetsKt.<BidAdapter<AdRequestParams, NativeAdView>>setOf(
                new AdMobRewardedProvider(new AdMobPostBidDi(adMobPostBidProvider, providerDi)),
                new BidMachineRewardedLoader(new RewardedPostBidDi(bidMachinePostBidProvider, providerDi)));
    }

    @NotNull
    @Override
    public Set<BidAdapter<AdRequestParams, NativeAdView>> getAdapters() {
        // The stored set itself is returned, with no copy, so every auction sees the same adapter
        // instances.
        return adapters;
    }
}
