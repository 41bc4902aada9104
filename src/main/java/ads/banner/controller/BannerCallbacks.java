package ads.banner.controller;

import app.ads.model.AdInfo;

import org.jetbrains.annotations.NotNull;

/**
 * Events a banner reports to its owner. Only onAdLoaded carries ad details.
 */
public interface BannerCallbacks {
    void onAdLoaded(@NotNull AdInfo adInfo);

    void onAdShown();

    void onAdClicked();

    void onAdClosed();
}
