/*
 * Supplies the interstitial section of the bidder configuration to the shared pre-bid base, which
 * receives the same bidder provider and context. The section is looked up through the provider on
 * every call, so it follows whatever configuration the provider returns at that moment.
 */
package ads.facebook.interstitial;

import android.content.Context;

import network.facebook.bidder.FacebookBidderProvider;
import h.e.b.facebook.prebid.FacebookPreBidBase;
import h.e.b.facebook.prebid.config.FacebookPreBidConfig;

import org.jetbrains.annotations.NotNull;

public final class FacebookInterstitialProvider extends FacebookPreBidBase {
    public final FacebookBidderProvider wrapper;

    public FacebookInterstitialProvider(@NotNull Context context, @NotNull FacebookBidderProvider facebookWrapper) {
        super(facebookWrapper, context);
        this.wrapper = facebookWrapper;
    }

    @NotNull
    @Override
    public FacebookPreBidConfig getPreBidConfig() {
        return this.wrapper.getConfig().getInterstitialConfig();
    }
}
