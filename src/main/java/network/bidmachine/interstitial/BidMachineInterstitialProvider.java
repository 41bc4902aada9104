/*
 * Supplies the BidMachine interstitial pre-bid settings and the context to the interstitial
 * adapter.
 */
package network.bidmachine.interstitial;

import android.content.Context;

import app.bidmachine.prebid.BidMachinePreBidBase;
import bidmachine.BidMachineWrapper;
import network.bidmachine.config.BidMachineConfig;

import org.jetbrains.annotations.NotNull;

public final class BidMachineInterstitialProvider extends BidMachinePreBidBase  {

    public final BidMachineWrapper wrapper;

    @NotNull
    @Override
    public BidMachineConfig  getSettings() {
        // Read from the wrapper on every call rather than cached, using its interstitial-specific
        // pre-bid config.
        return wrapper.getConfig().getPreBidInterstitialConfig();
    }

    public BidMachineInterstitialProvider(@NotNull final Context context
                                      , @NotNull final BidMachineWrapper bidMachineWrapper) {
        super(bidMachineWrapper, context);
        // Kept alongside the base class so getSettings can reach the config.
        wrapper = bidMachineWrapper;
    }
}
