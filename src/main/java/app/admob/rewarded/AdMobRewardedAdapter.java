/*
 * Narrows the shared post-bid wrapper to the rewarded format: getConfig returns the rewarded
 * section of the configuration held by the ConfigHolder passed in, and the provider uses this
 * adapter to pick ad units and to map error codes to messages.
 */
package app.admob.rewarded;

import app.ads.config.ConfigHolder;
import app.ads.wrapper.PostBidWrapper;
import app.admob.postbid.config.AdMobPostBidConfig;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Adapter for Admob provider. Extends [PostBidWrapper] to provide post-bid configuration.
 */
public final class AdMobRewardedAdapter extends PostBidWrapper {

    @NotNull
    @Override
    public AdMobPostBidConfig getConfig() {
        return this.getWrapper().getConfig().getRewardedConfig();
    }

    public AdMobRewardedAdapter(@NotNull ConfigHolder adMobWrapper) {
        super(adMobWrapper);
        Intrinsics.checkNotNullParameter(adMobWrapper, "adMobWrapper");
    }

}
