/*
 * Merges six inherited interfaces into one controller type and adds a Completable through which
 * callers can wait until initialization has finished.
 */
package app.ads;

import ads.screentime.ScreenChangeListener;
import app.anr.AnrTracker;
import app.core.ads.units.banner.BannerApi;
import ads.interstitial.BannerEvents;
import app.ads.interstitial.controller.AdManager;
import ads.rewarded.NativeAdStateSource;

import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;

public interface AdsController extends BannerApi, BannerEvents, NativeAdStateSource, AdManager, ScreenChangeListener, AnrTracker {
  @NotNull
  Completable getInitCompletable();
}
