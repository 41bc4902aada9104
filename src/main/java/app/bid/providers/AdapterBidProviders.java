/*
 * Builds a fixed list of three rewarded bid adapters and exposes it through getAdapters. The
 * constructor takes one provider per network, checks that none is null, and wraps each provider in
 * its own adapter. The list is built once, and every later call returns that same list.
 */
package app.bid.providers;

import ads.bid.result.AdapterProvider;
import bid.pricing.AbstractBidAdapter;
import bid.pricing.BidAdapter;
import amazon.rewarded.AmazonRewardedLoader;
import amazon.rewarded.AmazonRewardedProvider;
import network.bidmachine.rewarded.BidMachineRewardedAdapter;
import network.bidmachine.rewarded.BidMachineRewardedProvider;
import ads.facebook.rewarded.FacebookRewardedAd;
import ads.facebook.rewarded.FacebookRewardedProvider;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AdapterBidProviders implements AdapterProvider {
  /**
   * Holds the adapters in constructor-argument order, and getAdapters hands out this instance
   * directly.
   */
  @NotNull public final List<BidAdapter> bidProviders;

  public AdapterBidProviders(
      @NotNull AmazonRewardedProvider amazonBidProvider,
      @NotNull BidMachineRewardedProvider bidMachineBidProvider,
      @NotNull FacebookRewardedProvider facebookBidProvider
  ) {
    // These checks throw before any adapter is created, so a null provider never produces a partly
    // built list.
    Intrinsics.checkNotNullParameter(amazonBidProvider, "amazonBidProvider");
    Intrinsics.checkNotNullParameter(bidMachineBidProvider, "bidMachineBidProvider");
    Intrinsics.checkNotNullParameter(facebookBidProvider, "facebookBidProvider");
    // Each adapter wraps exactly the provider passed in for its network, so swapping two arguments
    // here would route bids through the wrong provider.
    bidProviders =
        CollectionsKt.listOf(new AbstractBidAdapter[]{new AmazonRewardedLoader(amazonBidProvider),
            new BidMachineRewardedAdapter(bidMachineBidProvider), new FacebookRewardedAd(facebookBidProvider)});
  }

  @NotNull
  @Override
  public List<BidAdapter> getAdapters() {
    return bidProviders;
  }
}
