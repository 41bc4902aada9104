/*
 * Supplies the interstitial post-bid adapters that PostBidManager's interstitial constructor runs
 * its auctions over. It pairs each network's loader with a di object made from that network's
 * provider and the providerDi shared by all of them.
 */
package com.sdk.ads.postbid.manager;

import ads.interstitial.BannerAdapter;
import app.admob.interstitial.AdMobInterLoader;
import app.admob.interstitial.AdMobPostBidProvider;
import app.admob.interstitial.di.AdMobInterstitialDi;
import app.bidding.adapter.AdapterFactory;
import app.bidding.adapter.BidAdapter;
import app.bidding.adapter.request.AdRequestParams;
import app.bidmachine.postbid.di.PostBidProviderDi;
import app.bidmachine.postbid.interstitial.BidMachineInterstitialLoader;
import app.bidmachine.postbid.interstitial.BidMachineInterstitialPostBid;
import app.mediation.mopub.interstitial.provider.ProviderDi;

import java.util.Set;

import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;

/**
 * The interstitial post-bid adapters: one loader per network, each wrapping its provider together
 * with the shared providerDi. The set is built once, so every auction uses the same adapters.
 */
public final class PostBidAdapterFactory implements AdapterFactory<BidAdapter<AdRequestParams, BannerAdapter>> {
    @NotNull
    public final Set<BidAdapter<AdRequestParams, BannerAdapter>> adapters;

    public PostBidAdapterFactory(@NotNull ProviderDi providerDi,
                                 @NotNull AdMobPostBidProvider adMobPostBidProvider,
                                 @NotNull BidMachineInterstitialPostBid bidMachinePostBidProvider) {
        // Kotlin's setOf keeps insertion order, so the AdMob loader comes before the BidMachine
        // one. Two adapters that compared equal would collapse into one entry.
        this.adapters = SetsKt.<BidAdapter<AdRequestParams, BannerAdapter>>setOf(
                new AdMobInterLoader(new AdMobInterstitialDi(adMobPostBidProvider, providerDi)),
                new BidMachineInterstitialLoader(new PostBidProviderDi(bidMachinePostBidProvider, providerDi)));
    }

    @NotNull
    @Override
    public Set<BidAdapter<AdRequestParams, BannerAdapter>> getAdapters() {
        // Returns the stored set itself rather than a copy, so every caller shares the same
        // adapter instances.
        return adapters;
    }
}
