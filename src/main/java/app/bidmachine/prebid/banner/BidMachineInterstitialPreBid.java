/*
 * Pre-bid config for the BidMachine banner adapter. It keeps its own wrapper reference and answers
 * getSettings with the wrapper's pre-bid banner config, which the base class's isEnabled checks.
 */
package app.bidmachine.prebid.banner;

import android.content.Context;

import app.bidmachine.prebid.BidMachinePreBidBase;
import bidmachine.BidMachineWrapper;
import network.bidmachine.config.BidMachineConfig;

import org.jetbrains.annotations.NotNull;

public final class BidMachineInterstitialPreBid extends BidMachinePreBidBase {

    public final BidMachineWrapper wrapper4;

    public BidMachineInterstitialPreBid(@NotNull Context context, @NotNull BidMachineWrapper bidMachineWrapper) {
        super(bidMachineWrapper, context);

        this.wrapper4 = bidMachineWrapper;
    }

    @NotNull
    @Override
    public BidMachineConfig getSettings() {
        return wrapper4.getConfig().getPreBidBannerConfig();
    }
}
