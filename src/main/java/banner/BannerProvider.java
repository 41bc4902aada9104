package banner;

import app.bidding.adapter.BidController;
import ad.result.Auction;
import app.core.ads.display.banner.BannerAd;
import app.core.ads.display.banner.BannerContainer;
import app.ads.model.Identifiable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Bid Banner Provider abstraction
 */
public interface BannerProvider extends BidController {
    //Attaches the container to every BannerAdapter
    void attachContainer(@NotNull BannerContainer bannerContainer);

    /**
     * Each call builds a new auction. The price may be null.
     */
    @NotNull
    Auction<BannerAd> createAuction(@NotNull Identifiable impressionId, @NotNull String placement, @Nullable Double price);

    //Call it when the attached container has been destroyed, so that BannerAdapters drop their reference to it
    void unregister();
}
