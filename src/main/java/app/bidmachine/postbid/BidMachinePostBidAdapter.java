/*
 * Base class for the BidMachine post-bid providers. Every subclass reports the fixed
 * BIDMACHINE_POSTBID network and gets its seller id and initialization state from the shared
 * wrapper. Whether a provider is enabled comes from the subclass's own PostBidConfig, so banner
 * and interstitial can be switched separately while sharing one wrapper.
 */
package app.bidmachine.postbid;

import app.ads.AdNetwork;
import app.bidding.adapter.provider.AdProvider;
import bidmachine.BidMachineWrapper;
import app.bidmachine.postbid.config.PostBidConfig;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class BidMachinePostBidAdapter implements AdProvider {

    public final BidMachineWrapper wrapper;

    @NotNull
    public final AdNetwork adType = AdNetwork.BIDMACHINE_POSTBID;

    @NotNull
    @Override
    public AdNetwork getAdNetwork() {
        return adType;
    }

    @NotNull
    public final String getSellerId() {
        return wrapper.getSellerId();
    }

    public BidMachinePostBidAdapter(@NotNull BidMachineWrapper bidMachineWrapper) {
        Intrinsics.checkNotNullParameter(bidMachineWrapper, "bidMachineWrapper");
        this.wrapper = bidMachineWrapper;
    }

    @Override
    public boolean isEnabled() {
        return getPostBidConfig().isEnabled();
    }

    @Override
    public boolean isInitialized() {
        return wrapper.isInitialized();
    }

    /**
     * Subclasses pick which part of the wrapper config they read. isEnabled calls this on every
     * check and does not cache the result here.
     */
    @NotNull
    public abstract PostBidConfig getPostBidConfig();
}
