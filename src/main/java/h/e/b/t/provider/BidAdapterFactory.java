/*
 * Builds a fixed list of interstitial bid adapters once, at construction, by wrapping each given
 * provider in its adapter. getAdapters returns that same list on every call.
 */
package h.e.b.t.provider;

import ads.bid.result.AdapterProvider;
import bid.pricing.AbstractBidAdapter;
import bid.pricing.BidAdapter;
import amazon.interstitial.AmazonInterstitialLoader;
import amazon.interstitial.AmazonInterstitialProvider;
import network.bidmachine.interstitial.BidMachineInterstitialAdapter;
import network.bidmachine.interstitial.BidMachineInterstitialProvider;
import ads.facebook.interstitial.FacebookInterstitialAd;
import ads.facebook.interstitial.FacebookInterstitialProvider;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class BidAdapterFactory implements AdapterProvider {

    @NotNull
    public final List<BidAdapter> adapters;

    public BidAdapterFactory(@NotNull AmazonInterstitialProvider amazonBidProvider, @NotNull BidMachineInterstitialProvider bidMachineBidProvider, @NotNull FacebookInterstitialProvider facebookBidProvider) {
        // The array is typed AbstractBidAdapter, so each wrapper must extend it, and the array
        // order becomes the list order. A new network needs both a provider parameter and an entry
        // here.
        this.adapters = kotlin.collections.CollectionsKt.<BidAdapter>listOf(new AbstractBidAdapter[]{
                new AmazonInterstitialLoader(amazonBidProvider),
                new BidMachineInterstitialAdapter(bidMachineBidProvider),
                new FacebookInterstitialAd(facebookBidProvider)
        });
    }

    @Override
    @NotNull
    public List<BidAdapter> getAdapters() {
        return this.adapters;
    }

}
