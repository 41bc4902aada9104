/*
 * Supplies a fixed list of four bid adapters, each built once around one of the injected
 * providers. The list is created in the constructor in parameter order, and getAdapters returns
 * that same instance on every call, so all callers share it.
 */
package app.bid.source;

import ads.bid.result.AdapterProvider;
import bid.pricing.BidAdapter;
import amazon.banner.AmazonBannerLoader;
import amazon.banner.AmazonBannerProvider;
import app.bidmachine.prebid.banner.BidMachineBannerPreBid;
import app.bidmachine.prebid.banner.BidMachineInterstitialPreBid;
import app.ads.pubnative.banner.PubNativeBannerAdapter;
import app.ads.pubnative.banner.PubNativeBannerProvider;
import app.bidding.smaato.banner.SmaatoBannerBidder;
import app.bidding.smaato.banner.SmaatoBannerProvider;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DefaultBidProviders implements AdapterProvider {
    @NotNull
    public final List<BidAdapter> adapters;

    public DefaultBidProviders(@NotNull AmazonBannerProvider amazonBidProvider, @NotNull BidMachineInterstitialPreBid bidMachineBidProvider, @NotNull PubNativeBannerProvider pubNativeBidProvider, @NotNull SmaatoBannerProvider smaatoBidProvider) {
        // Each check throws on a null provider before any adapter is constructed.
        Intrinsics.checkNotNullParameter(amazonBidProvider, "amazonBidProvider");
        Intrinsics.checkNotNullParameter(bidMachineBidProvider, "bidMachineBidProvider");
        Intrinsics.checkNotNullParameter(pubNativeBidProvider, "pubNativeBidProvider");
        Intrinsics.checkNotNullParameter(smaatoBidProvider, "smaatoBidProvider");
        // Each provider is wrapped in its own adapter type; no adapter is created lazily or per
        // call.
        this.adapters = CollectionsKt.listOf(new AmazonBannerLoader(amazonBidProvider), new BidMachineBannerPreBid(bidMachineBidProvider), new PubNativeBannerAdapter(pubNativeBidProvider), new SmaatoBannerBidder(smaatoBidProvider));
    }

    @NotNull
    @Override
    public List<BidAdapter> getAdapters() {
        return this.adapters;
    }
}
