/*
 * Combines the state source and ad info contracts with a revenue stream and an event-tracking call
 * that takes a RewardedConfig.
 */
package ads.rewarded;

import app.ads.model.AdInfoProvider;

import ads.rewarded.config.RewardedConfig;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public interface NativeAdMetrics extends NativeAdStateSource, AdInfoProvider {

    @NotNull
    Observable<Double> getRevenue();

    void trackEvent(@NotNull RewardedConfig adLimit);
}
