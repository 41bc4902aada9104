package com.sdk.ads.format.banner;

import android.widget.FrameLayout;

import app.ads.model.AdInfo;
import app.ads.model.AdInfoProvider;
import app.ads.model.AdInfoSource;
import app.banner.config.BannerConfig;
import app.core.ads.display.banner.BannerPosition;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The banner unit as the ads manager drives it: show it for a placement, hide it, switch it off
 * and on, and follow its revenue and shown ads.
 */
public interface BannerController extends AdInfoProvider, AdInfoSource {

    /**
     * Shows the banner for the placement in the given layout, or in the current activity's content
     * view when the layout is null.
     */
    void show(@NotNull String placement, @NotNull BannerPosition position, @Nullable FrameLayout layout);

    /**
     * Shows the banner for the placement in the current activity, in the given show cycle.
     */
    void show(@NotNull String placement, @NotNull BannerPosition position, int cycleIndex);

    void hide();

    void disable();

    void enable();

    int getBannerHeight();

    @NotNull
    BannerConfig getConfig();

    void setConfig(@NotNull BannerConfig config);

    /**
     * Revenue of each banner as it is shown.
     */
    @NotNull
    Observable<Double> getLoadObservable();

    /**
     * The banner on screen, or null.
     */
    @Nullable
    AdInfo getImpressionData();

    /**
     * Each banner as it is shown.
     */
    @NotNull
    Observable<AdInfo> getImpressionObservable();

    @Nullable
    @Override
    default AdInfo getCurrentAdInfo() {
        return getImpressionData();
    }

    @NotNull
    @Override
    default Observable<AdInfo> getAdInfos() {
        return getImpressionObservable();
    }
}
