package ads.banner.controller;

import app.ads.model.AdInfo;

import org.jetbrains.annotations.NotNull;

/**
 * Events a banner ad cycle reports to its owner. Only onImpression carries ad details.
 */
public interface BannerCallbacks {
    void onImpression(@NotNull AdInfo adInfo);

    void requestSwap();

    void switchActiveCycle();

    void scheduleRetry();
}
