/*
 * Builds the fixed set of four network-specific banner loaders. Each loader wraps its own post-bid
 * provider together with the shared providerDi. The set is created once in the constructor and the
 * same instance is returned on every call. Because of that, containers attached and unregistered
 * through BannerManager reach the very adapters that an auction later loads from.
 */
package banner;

import app.bidding.adapter.AdapterFactory;
import app.ads.admob.banner.AdMobBannerLoader;
import app.ads.admob.banner.BannerPostBidWrapper;
import app.admob.postbid.di.AdMobPostBidDi;
import app.bidmachine.postbid.banner.BidMachineBannerLoader;
import app.bidmachine.postbid.banner.BidMachineBannerPostBid;
import app.bidmachine.postbid.banner.di.BannerDependencies;
import ads.inneractive.banner.InneractiveBannerAdapter;
import ads.inneractive.banner.InneractivePostBidBannerAdapter;
import app.bidding.inneractive.InneractivePostBidProviderWrapper;
import app.mopub.banner.di.LoggerDiHolder;
import app.ads.smaato.postbid.banner.SmaatoBannerLoader;
import app.ads.smaato.postbid.banner.SmaatoPostBidProvider;
import app.bidding.postbid.di.CombinedPostBidProvider;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class BannerAdapterFactory implements AdapterFactory<BannerAdapter> {

    @NotNull
    public final Set<BannerAdapter> adapters;

    public BannerAdapterFactory(@NotNull LoggerDiHolder providerDi, @NotNull BannerPostBidWrapper adMobPostBidProvider,
                                @NotNull BidMachineBannerPostBid bidMachineBidProvider,
                                @NotNull SmaatoPostBidProvider smaatoBannerPostBidProvider,
                                @NotNull InneractivePostBidBannerAdapter inneractiveBannerPostBidProvider) {
        Intrinsics.checkNotNullParameter(providerDi, "providerDi");
        Intrinsics.checkNotNullParameter(adMobPostBidProvider, "adMobPostBidProvider");
        Intrinsics.checkNotNullParameter(bidMachineBidProvider, "bidMachineBidProvider");
        Intrinsics.checkNotNullParameter(smaatoBannerPostBidProvider, "smaatoBannerPostBidProvider");
        Intrinsics.checkNotNullParameter(inneractiveBannerPostBidProvider, "inneractiveBannerPostBidProvider");
        // Each loader gets a fresh dependency holder pairing its provider with the common
        // providerDi. setOf collapses entries that are equal, so the set can hold fewer than four
        // if two loaders compare equal.
        this.adapters = SetsKt.setOf(
                new AdMobBannerLoader(new AdMobPostBidDi(adMobPostBidProvider, providerDi)),
                new BidMachineBannerLoader(new BannerDependencies(bidMachineBidProvider, providerDi)),
                new SmaatoBannerLoader(new CombinedPostBidProvider(smaatoBannerPostBidProvider, providerDi)),
                new InneractiveBannerAdapter(new InneractivePostBidProviderWrapper(inneractiveBannerPostBidProvider, providerDi)));
    }

    @NotNull
    @Override
    public Set<BannerAdapter> getAdapters() {
        // Same set on every call; the caller gets no copy.
        return adapters;
    }
}
