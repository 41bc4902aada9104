/*
 * Supplies the banner adapter with its post-bid configuration, reading it through the wrapper on
 * every call so a configuration replaced with setConfig is picked up on the next read.
 */
package ads.inneractive.banner;

import ads.inneractive.InneractiveWrapper;
import ads.inneractive.base.InneractiveAdapterBase;
import app.bidding.inneractive.config.InneractivePostBidConfig;

import org.jetbrains.annotations.NotNull;

public final class InneractivePostBidBannerAdapter extends InneractiveAdapterBase {

    public InneractivePostBidBannerAdapter(@NotNull InneractiveWrapper inneractiveWrapper) {
        super(inneractiveWrapper);
    }

    @Override
    @NotNull
    public InneractivePostBidConfig getConfig() {
        return getWrapper().getConfig().getConfig();
    }
}
