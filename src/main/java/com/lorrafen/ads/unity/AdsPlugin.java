/*
 * Static bridge that lets a Unity game drive the ad SDK: each public method forwards to an
 * AdsStaticApi call. Results and state changes go back to Unity as AnalyticsEvent messages sent to
 * the object named in unityObjectName. AdsInit can replace that name, and because every send reads
 * the field at send time, later events go to the new name. Enabling interstitial or rewarded ads
 * starts one subscription that turns the SDK's integer state stream into named state events.
 * Disabling disposes that subscription, under a lock for each format.
 */
package com.lorrafen.ads.unity;

import android.annotation.SuppressLint;

import app.ads.AdsStaticApi;
import app.core.ads.display.banner.BannerPosition;
import app.sdk.ads.log.AdsLogger;
import app.sdk.unity.AnalyticsEvent;
import app.sdk.unity.JsonParams;

import io.reactivex.disposables.Disposable;

import java.util.logging.Level;

public class AdsPlugin {
    /**
     * Lets EnableRewarded and DisableRewarded take turns on rewardedSubscription, so a check and
     * the assignment that follows it are not interleaved.
     */
    public static final Object rewardedLock = new Object();
    public static final Object interstitialLock = new Object();
    /**
     * Target object for every event sent here. This default is used until AdsInit supplies a
     * unityObject value.
     */
    public static String unityObjectName = "UnityAdsPlugin";
    /**
     * Null means no rewarded state stream is active. subscribeRewardedState sets it, and
     * DisableRewarded clears it.
     */
    public static Disposable rewardedSubscription;
    public static Disposable interstitialSubscription;

    public static void DisableBanner() {
        AdsStaticApi.hideBannerStatic();
    }

    public static void DisableInterstitial() {
        synchronized (interstitialLock) {
            AdsStaticApi.hideInterstitial();
            // The null check makes repeated disables harmless, and clearing the field lets the
            // next enable subscribe again.
            if (interstitialSubscription != null) {
                interstitialSubscription.dispose();
                interstitialSubscription = null;
            }
        }
    }

    public static void DisableRewarded() {
        synchronized (rewardedLock) {
            AdsStaticApi.destroyNativeStatic();
            if (rewardedSubscription != null) {
                rewardedSubscription.dispose();
                rewardedSubscription = null;
            }
        }
    }

    public static void EnableBanner() {
        AdsStaticApi.pauseBannerStatic();
    }

    public static void EnableInterstitial() {
        synchronized (interstitialLock) {
            AdsStaticApi.showInterstitialStatic();
            // Subscribes only when no stream exists yet, so repeated enables reuse it instead of
            // sending each state event twice.
            if (interstitialSubscription == null) {
                subscribeInterstitialState();
            }
        }
    }

    public static void EnableRewarded() {
        synchronized (rewardedLock) {
            AdsStaticApi.cacheRewardedStatic();
            // Same once-only rule as for interstitials, checked under rewardedLock.
            if (rewardedSubscription == null) {
                subscribeRewardedState();
            }
        }
    }

    public static int GetBannerHeight() {
        return AdsStaticApi.getBannerHeightStatic();
    }

    public static void HideBanner() {
        AdsStaticApi.destroyBannerStatic();
    }

    public static boolean IsInterstitialCached(String adZone) {
        return AdsStaticApi.isInterstitialReadyStatic(adZone);
    }

    public static boolean IsRewardedCached(String adZone) {
        return AdsStaticApi.isRewardedAvailableStatic(adZone);
    }

    public static void SetAppScreen(String screen) {
        AdsStaticApi.reportEventStatic(screen);
    }

    public static void ShowBanner(String adZone, String position) {
        AdsStaticApi.showBannerStatic(adZone, BannerPosition.fromString(position));
    }

    public static boolean ShowInterstitial(String adZone) {
        return AdsStaticApi.isInterstitialAvailableStatic(adZone);
    }

    public static boolean ShowRewarded(String adZone) {
        return AdsStaticApi.isRewardedReadyStatic(adZone);
    }

    /**
     * Overload that also passes a vertical offset through to the SDK. In both overloads, the
     * position text is parsed by BannerPosition.fromString.
     */
    public static void ShowBanner(String adZone, String position, int offsetY) {
        AdsStaticApi.loadBannerAtStatic(adZone, BannerPosition.fromString(position), offsetY);
    }

    @SuppressLint("LogNotTimber")
    public static void AdsInit(String params) {
        JsonParams initParams = JsonParams.parse(params, "couldn't parse init params");
        if (initParams.contains("unityObject")) {
            unityObjectName = initParams.getString("unityObject");
        }
        // Only the presence of the logs key matters: it turns on Level.ALL, and its value is never
        // read.
        if (initParams.contains("logs")) {
            AdsLogger.INSTANCE.setLogLevel(Level.ALL);
        }
        // The completion callback tells Unity EASdkInitialized once init finishes. subscribe()
        // starts the chain, and its Disposable is not kept.
        AdsStaticApi.getInitCompletableStatic().doOnComplete(() -> new AnalyticsEvent("EASdkInitialized").send(unityObjectName)).subscribe();
    }

    public static void subscribeInterstitialState() {
        // Maps each integer state to an EAInterstitialStateChanged event, for example 2 becomes
        // state=shown. A value outside 0 to 4 still sends the event, just without a state entry.
        interstitialSubscription = AdsStaticApi.getInterstitialState().map(i -> {
                    AnalyticsEvent setEvent = new AnalyticsEvent("EAInterstitialStateChanged");
                    switch (i) {
                        case 0:
                            setEvent.put("state", "idle");
                            break;
                        case 1:
                            setEvent.put("state", "cached");
                            break;
                        case 2:
                            setEvent.put("state", "shown");
                            break;
                        case 3:
                            setEvent.put("state", "clicked");
                            break;
                        case 4:
                            setEvent.put("state", "closed");
                            break;
                    }
                    return setEvent;
                }
        ).doOnNext(event -> event.send(unityObjectName)).subscribe();
    }

    public static void subscribeRewardedState() {
        // Rewarded ads have an extra completed state at 4, which moves closed to 5 here, where
        // interstitials use 4. An unmatched value sends the event without a state.
        rewardedSubscription = AdsStaticApi.getRewardedState().map(i -> {
                    AnalyticsEvent setEvent = new AnalyticsEvent("EARewardedStateChanged");
                    switch (i) {
                        case 0:
                            setEvent.put("state", "idle");
                            break;
                        case 1:
                            setEvent.put("state", "cached");
                            break;
                        case 2:
                            setEvent.put("state", "shown");
                            break;
                        case 3:
                            setEvent.put("state", "clicked");
                            break;
                        case 4:
                            setEvent.put("state", "completed");
                            break;
                        case 5:
                            setEvent.put("state", "closed");
                            break;
                    }
                    return setEvent;

                }
        ).doOnNext(event -> event.send(unityObjectName)).subscribe();
    }
}
