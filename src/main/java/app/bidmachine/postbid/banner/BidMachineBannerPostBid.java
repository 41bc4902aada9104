/*
 * Banner provider built on the shared post-bid adapter. It differs only in reading the banner part
 * of the wrapper's config to decide whether banner post-bid is enabled.
 */
package app.bidmachine.postbid.banner;

import bidmachine.BidMachineWrapper;
import app.bidmachine.postbid.BidMachinePostBidAdapter;
import app.bidmachine.postbid.config.PostBidConfig;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BidMachineBannerPostBid extends BidMachinePostBidAdapter {

    /**
     * The same wrapper instance the superclass receives, used here only for the config lookup.
     */
    public final BidMachineWrapper wrapper2;

    public BidMachineBannerPostBid(@NotNull BidMachineWrapper bidMachineWrapper) {
        super(bidMachineWrapper);
        Intrinsics.checkNotNullParameter(bidMachineWrapper, "bidMachineWrapper");
        this.wrapper2 = bidMachineWrapper;
    }

    @NotNull
    @Override
    public PostBidConfig getPostBidConfig() {
        return this.wrapper2.getConfig().getPostBidBannerConfig();
    }
}
