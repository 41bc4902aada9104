/*
 * Each method fetches the shared controller through AdsManager.getDefaultInstance, or
 * createInstance for getInitCompletableFor, and forwards one call. Some static names differ from
 * the controller methods they reach, so the target call is what decides behavior. Component calls
 * depend on fields set only after initialization, so callers should wait on one of the init
 * Completables first.
 */
package app.ads;

import android.app.Application;
import android.widget.FrameLayout;

import app.core.ads.display.banner.BannerPosition;
import app.ads.interstitial.controller.AdUnit;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Objects;

/**
 * Static shortcuts to the shared {@link AdsController}.
 */
public final class AdsStaticApi {
  public static void showBannerStatic(String placement, BannerPosition position) {
    AdsManager.getDefaultInstance().showBanner(placement, position, null);
  }

  public static void showBannerInStatic(String placement,
                                        BannerPosition position,
                                        FrameLayout layout) {
    AdsManager.getDefaultInstance().showBanner(placement, position, layout);
  }

  public static void hideBannerStatic() {
    AdsManager.getDefaultInstance().hideBanner();
  }

  public static void loadBannerAtStatic(String placement, BannerPosition position, int width) {
    AdsManager.getDefaultInstance().loadBanner(placement, position, width);
  }

  public static void destroyBannerStatic() {
    AdsManager.getDefaultInstance().destroyBanner();
  }

  /**
   * Despite its name, this calls resumeBanner, which AdsManager maps to banner.enable.
   */
  public static void pauseBannerStatic() {
    AdsManager.getDefaultInstance().resumeBanner();
  }

  public static int getBannerHeightStatic() {
    return AdsManager.getDefaultInstance().getBannerHeight();
  }

  public static boolean isInterstitialAvailableStatic(String id) {
    // Calls tryShow rather than isAvailable, so this query goes through the interstitial's tryShow
    // path.
    return AdsManager.getDefaultInstance().tryShow(id);
  }

  public static boolean isInterstitialReadyStatic(String id) {
    // Calls isAvailable, the interstitial's plain availability check.
    return AdsManager.getDefaultInstance().isAvailable(id);
  }

  public static void showInterstitialStatic() {
    AdsManager.getDefaultInstance().show();
  }

  public static void hideInterstitial() {
    AdsManager.getDefaultInstance().hide();
  }

  public static Observable<Integer> getInterstitialState() {
    return AdsManager.getDefaultInstance().observeState();
  }

  public static void pauseNative() {
    AdsManager.getDefaultInstance().disable();
  }

  /**
   * Calls release, which AdsManager forwards to the rewarded component, not the native one.
   */
  public static void destroyNativeStatic() {
    AdsManager.getDefaultInstance().release();
  }

  public static Observable<Boolean> observeNativeReadyStatic() {
    return AdsManager.getDefaultInstance().observeAvailable();
  }

  /**
   * The height argument is passed as the width parameter of requestAd.
   */
  public static io.reactivex.Maybe<AdUnit> fetchNativeAdStatic(int height, String adUnitPlacementValue) {
    return AdsManager.getDefaultInstance().requestAd(height, adUnitPlacementValue);
  }

  public static void resumeNative() {
    AdsManager.getDefaultInstance().enable();
  }

  public static void cacheRewardedStatic() {
    // Calls reset, which AdsManager forwards to the rewarded component.
    AdsManager.getDefaultInstance().reset();
  }

  public static boolean isRewardedAvailableStatic(String id) {
    return AdsManager.getDefaultInstance().isLoaded(id);
  }

  public static boolean isRewardedReadyStatic(String id) {
    return AdsManager.getDefaultInstance().canShow(id);
  }

  public static Observable<Integer> getRewardedState() {
    return AdsManager.getDefaultInstance().getStates();
  }

  /**
   * @param screenName of visible screen
   */
  public static void reportEventStatic(String screenName) {
    AdsManager.getDefaultInstance().onScreenChanged(screenName);
  }

  public static Completable getInitCompletableFor(Application application) {
    // A null application throws NullPointerException here, before the singleton holder is reached.
    Objects.requireNonNull(application);
    return AdsManager.createInstance(application).getInitCompletable();
  }

  public static Completable getInitCompletableStatic() {
    return AdsManager.getDefaultInstance().getInitCompletable();
  }
}
