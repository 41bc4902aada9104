/*
 * Settings that give separate event enrichers for banner, interstitial and rewarded ads, accept an
 * analytics config listener and react to screen changes.
 */
package app.ads.model;

import app.analytics.config.AnalyticsConfig;
import ads.screentime.ScreenChangeListener;
import h.e.c.providers.EventEnricher;

import org.jetbrains.annotations.NotNull;

public interface SdkSettings extends ScreenChangeListener {
    @NotNull
    EventEnricher getBannerConfig();

    @NotNull
    EventEnricher getInterstitialConfig();

    @NotNull
    EventEnricher getRewardedConfig();

    void registerListener(@NotNull AnalyticsConfig analyticsConfig);
}
