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

import k.s.j_2;
import k.x.d.k_2;

import org.jetbrains.annotations.NotNull;

public final class AdapterBidProviders implements AdapterProvider {
  @NotNull public final List<BidAdapter> bidProviders;

  public AdapterBidProviders(
      @NotNull AmazonRewardedProvider amazonBidProvider,
      @NotNull BidMachineRewardedProvider bidMachineBidProvider,
      @NotNull FacebookRewardedProvider facebookBidProvider
  ) {
    k_2.e(amazonBidProvider, "amazonBidProvider");
    k_2.e(bidMachineBidProvider, "bidMachineBidProvider");
    k_2.e(facebookBidProvider, "facebookBidProvider");
    // The list order is fixed as Amazon, BidMachine, then Facebook. Each adapter wraps the
    // provider passed in for its network.
    bidProviders =
        j_2.g(new AbstractBidAdapter[]{new AmazonRewardedLoader(amazonBidProvider),
            new BidMachineRewardedAdapter(bidMachineBidProvider), new FacebookRewardedAd(facebookBidProvider)});
  }

  @NotNull
  @Override
  public List<BidAdapter> getAdapters() {
    // Returns the one list built in the constructor, so every caller gets the same instance.
    return bidProviders;
  }
}
