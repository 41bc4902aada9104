package app.modules.ads.controller.interstitial.log;

import org.jetbrains.annotations.Nullable;

/**
 * Receives the life cycle of one loaded interstitial (InterstitialImpl calls it on each state
 * change) for analytics. The placement is null until the ad is shown for one.
 */
public interface InterstitialLogger {

    void onLoadStarted();

    void onLoaded(@Nullable String placement);

    void onShowStarted(@Nullable String placement);

    void onShowFinished(@Nullable String placement);

    void onDestroyed(@Nullable String placement);
}
