/*
 * Gives the post-bid base the interstitial section of the wrapped holder's AdMob configuration.
 * Overriding getConfig is the only behaviour added here.
 */
package app.admob.interstitial;

import app.ads.config.ConfigHolder;
import app.ads.wrapper.PostBidWrapper;
import app.admob.postbid.config.AdMobPostBidConfig;

import org.jetbrains.annotations.NotNull;

public final class AdMobPostBidProvider extends PostBidWrapper {

    @Override
    @NotNull
    public AdMobPostBidConfig getConfig() {
        return this.getWrapper().getConfig().getInterstitialConfig();
    }

    public AdMobPostBidProvider(@NotNull ConfigHolder adMobWrapper) {
        super(adMobWrapper);
    }
}
