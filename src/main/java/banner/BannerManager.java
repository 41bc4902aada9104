/*
 * Banner bid manager that creates post-bid auctions from the current BidStrategy and the factory's
 * adapters. It also fans container attach and unregister calls out to every adapter. The strategy
 * can be replaced at any time.
 */
package banner;

import app.ads.AdType;
import app.bidding.adapter.AdapterFactory;
import app.bidding.adapter.BidManager;
import ad.result.Auction;
import ad.result.PostBidAuction;
import app.mediation.ads.postbid.config.BidStrategy;
import app.core.ads.display.banner.BannerAd;
import app.core.ads.display.banner.BannerContainer;
import app.ads.model.Identifiable;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BannerManager extends BidManager<BannerAdapter> implements BannerProvider {
    @NotNull
    public BidStrategy config;

    public BannerManager(@NotNull AdapterFactory<BannerAdapter> adapterFactory, @NotNull BidStrategy config) {
        super(adapterFactory);
        Intrinsics.checkNotNullParameter(adapterFactory, "adapterFactory");
        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
    }

    @NotNull
    @Override
    public BidStrategy getStrategy() {
        return this.config;
    }

    @Override
    public void attachContainer(@NotNull BannerContainer bannerContainer) {
        Intrinsics.checkNotNullParameter(bannerContainer, "bannerContainer");
        // Every adapter shares one container, so an auction's winner can render into it whichever
        // network wins.
        getAdapterFactory().getAdapters().forEach(it -> it.attachContainer(bannerContainer));
    }

    @Override
    public void setStrategy(@NotNull BidStrategy strategy) {
        Intrinsics.checkNotNullParameter(strategy, "<set-?>");
        // Only auctions created after this call see the new strategy. Existing auctions already
        // hold their own timeout value and params object.
        this.config = strategy;
    }

    @NotNull
    @Override
    public Auction<BannerAd> createAuction(@NotNull Identifiable impressionId, @NotNull String placement, @Nullable Double price) {
        Intrinsics.checkNotNullParameter(impressionId, "impressionId");
        Intrinsics.checkNotNullParameter(placement, "placement");
        // Adapters receive the price that sumPrices derives from the requested price and the
        // strategy's floor and step. Mask 32 with a null scheduler makes the auction time out on
        // the main-thread scheduler.
        return new PostBidAuction(AdType.BANNER, impressionId, getAdapterFactory().getAdapters(), getStrategy().getTimeout(), new BannerPostBidParams(impressionId,
                sumPrices(price, getStrategy().getPriceFloor(), getStrategy().getPriceStep()), placement), null, 32, null);
    }

    @Override
    public void unregister() {
        getAdapterFactory().getAdapters().forEach(it -> it.unregister());
    }
}
