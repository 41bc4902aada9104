/*
 * Supplies the rewarded section of the bidder configuration to the shared pre-bid base, which
 * receives the same bidder provider and context. The section is not stored but looked up through
 * the provider on each call, so it tracks what the provider currently returns.
 */
package ads.facebook.rewarded;

import android.content.Context;

import network.facebook.bidder.FacebookBidderProvider;
import h.e.b.facebook.prebid.FacebookPreBidBase;
import h.e.b.facebook.prebid.config.FacebookPreBidConfig;

import org.jetbrains.annotations.NotNull;

public final class FacebookRewardedProvider extends FacebookPreBidBase {

    public final FacebookBidderProvider wrapper;

    public FacebookRewardedProvider(@NotNull Context context, @NotNull FacebookBidderProvider facebookWrapper) {
        super(facebookWrapper, context);
        this.wrapper = facebookWrapper;
    }

    @NotNull
    @Override
    public FacebookPreBidConfig getPreBidConfig() {
        return this.wrapper.getConfig().getRewardedConfig();
    }
}
