/*
 * Post-bid provider for banners: it selects the banner section of the holder's AdMob config, read
 * again on every call, so a config replaced through setConfig applies to the next lookup.
 */
package app.ads.admob.banner;

import app.ads.config.ConfigHolder;
import app.ads.wrapper.PostBidWrapper;
import app.admob.postbid.config.AdMobPostBidConfig;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BannerPostBidWrapper extends PostBidWrapper {

    @Override
    @NotNull
    public AdMobPostBidConfig getConfig() {
        return this.getWrapper().getConfig().getBannerConfig();
    }

    public BannerPostBidWrapper(@NotNull ConfigHolder adMobWrapper) {
        super(adMobWrapper);
        Intrinsics.checkNotNullParameter(adMobWrapper, "adMobWrapper");
    }
}
