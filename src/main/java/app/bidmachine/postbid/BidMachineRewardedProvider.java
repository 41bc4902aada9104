/*
 * Post-bid adapter for rewarded ads. It hands the wrapper to BidMachinePostBidAdapter and keeps
 * its own reference to read the config.
 */
package app.bidmachine.postbid;

import app.bidmachine.postbid.BidMachinePostBidAdapter;
import app.bidmachine.postbid.config.PostBidConfig;

import bidmachine.BidMachineWrapper;

import org.jetbrains.annotations.NotNull;

/**
 * BidMachine rewarded post-bid provider.
 * It gives access to the wrapper's rewarded post-bid config.
 */
public final class BidMachineRewardedProvider extends BidMachinePostBidAdapter {

    public final BidMachineWrapper wrapper;

    public BidMachineRewardedProvider(@NotNull BidMachineWrapper bidMachineWrapper) {
        super(bidMachineWrapper);
        wrapper = bidMachineWrapper;
    }

    @NotNull
    @Override
    public PostBidConfig getPostBidConfig() {
        // Read from the wrapper's current config on every call, without caching.
        return wrapper.getConfig().getPostBidRewardedConfig();
    }
}
