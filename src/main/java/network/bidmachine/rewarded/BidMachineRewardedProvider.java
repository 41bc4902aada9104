/*
 * Supplies the BidMachine rewarded pre-bid settings and the context to the rewarded adapter,
 * mirroring the interstitial provider.
 */
package network.bidmachine.rewarded;

import android.content.Context;

import app.bidmachine.prebid.BidMachinePreBidBase;
import bidmachine.BidMachineWrapper;
import network.bidmachine.config.BidMachineConfig;

import org.jetbrains.annotations.NotNull;

/**
 * Провайдер бидов BidMachine.
 * См. {@link BidMachinePreBidBase}
 */
public final class BidMachineRewardedProvider extends BidMachinePreBidBase  {

    public final BidMachineWrapper wrapper;

    @NotNull
    @Override
    public BidMachineConfig  getSettings() {
        // Looked up through the wrapper on each call, using the rewarded-specific pre-bid config.
        return wrapper.getConfig().getPreBidRewardedConfig();
    }

    public BidMachineRewardedProvider(@NotNull final Context context
                                      , @NotNull final BidMachineWrapper bidMachineWrapper) {
        super(bidMachineWrapper, context);
        // Stored so getSettings can reach the wrapper's config.
        wrapper = bidMachineWrapper;
    }
}
