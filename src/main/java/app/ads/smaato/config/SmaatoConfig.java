package app.ads.smaato.config;

import ads.config.ConfigBridge;
import app.ads.AdNetwork;
import app.ads.AdType;
import app.ads.BidType;
import app.bidding.postbid.config.PostBidConfig;
import app.bidding.smaato.config.SmaatoAdSpaceConfig;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

/**
 * Smaato settings: the banner ad space used for pre-bid and the banner ad spaces by price used for
 * post-bid. Smaato serves banners only.
 */
public interface SmaatoConfig extends ConfigBridge {

    @NotNull
    SmaatoAdSpaceConfig getPreBidConfig();

    @NotNull
    PostBidConfig getPostBidConfig();

    @NotNull
    @Override
    default AdNetwork getRepository() {
        return AdNetwork.SMAATO;
    }

    /**
     * Pre-bid and post-bid banners follow their own section; every other ad type and the mediator
     * are off.
     */
    @Override
    default boolean attach(@NotNull AdType adType, @NotNull BidType bidType) {
        if (adType != AdType.BANNER) {
            return false;
        }
        switch (bidType) {
            case PREBID:
                return getPreBidConfig().isEnabled();
            case POSTBID:
                return getPostBidConfig().isEnabled();
            case MEDIATOR:
                return false;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
