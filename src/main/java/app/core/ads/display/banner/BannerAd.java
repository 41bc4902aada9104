package app.core.ads.display.banner;

import app.ads.model.AdInfo;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

/**
 * A loaded banner of one network (AdMob, MoPub, BidMachine, Inneractive ...), held by the banner
 * controllers and the post-bid auctions.
 */
public interface BannerAd {

    /**
     * Network, price and ids of the loaded ad.
     */
    @NotNull
    AdInfo getAdInfo();

    /**
     * Same as getAdInfo.
     */
    @NotNull
    default AdInfo getImpressionData() {
        return getAdInfo();
    }

    boolean isShowing();

    /**
     * Shows the banner in its container; false when it cannot be shown (already shown or
     * destroyed).
     */
    boolean show();

    /**
     * Releases the network's view and ad objects; the banner cannot be shown again.
     */
    void destroy();

    /**
     * The banner's state changes, as the state codes of the banner implementation.
     */
    @NotNull
    Observable<Integer> observeState();
}
