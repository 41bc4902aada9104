package banner;

import app.bidding.adapter.BidAdapter;
import app.core.ads.display.banner.BannerAd;
import app.core.ads.display.banner.BannerContainer;

import org.jetbrains.annotations.NotNull;

/**
 * BidAdapter with ability to attach a BannerContainer to it
 */
public interface BannerAdapter extends BidAdapter<BannerPostBidParams, BannerAd> {
    /**
     * Gives the adapter a container. unregister() is the call that releases it.
     */
    void attachContainer(@NotNull BannerContainer bannerContainer);

    void unregister();
}
