/*
 * Interstitial provider built on the shared post-bid adapter. It only selects the interstitial
 * part of the wrapper's config as its enable switch, so it can be turned off independently of
 * banners.
 */
package app.bidmachine.postbid.interstitial;

import bidmachine.BidMachineWrapper;
import app.bidmachine.postbid.BidMachinePostBidAdapter;
import app.bidmachine.postbid.config.PostBidConfig;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BidMachineInterstitialPostBid extends BidMachinePostBidAdapter {

    /**
     * The same wrapper instance the superclass receives, read only for the config lookup.
     */
    public final BidMachineWrapper wrapper3;

    public BidMachineInterstitialPostBid(@NotNull BidMachineWrapper bidMachineWrapper) {
        super(bidMachineWrapper);
        Intrinsics.checkNotNullParameter(bidMachineWrapper, "bidMachineWrapper");
        this.wrapper3 = bidMachineWrapper;
    }

    @NotNull
    @Override
    public PostBidConfig getPostBidConfig() {
        return this.wrapper3.getConfig().getPostBidInterstitialConfig();
    }
}
