// Stand-in for the members the app's modified MoPub SDK added (AdViewController/MoPubView/NativeAd.getAdResponse(), NativeAd.getImpressionData(), MoPubRewardedVideoManager.getAdResponse(String)/resetAdUnitId(String), a boolean MoPubRewardedVideos.loadRewardedVideo, a public RequestRateTracker.getTimeUntilLimitEnds); no served MoPub version has them. Built on stock MoPub 5.17.0 (same package, reflection for private fields).
package com.mopub.mobileads;

import com.mopub.common.MediationSettings;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.network.AdLoader;
import com.mopub.network.AdResponse;
import com.mopub.network.ImpressionData;
import com.mopub.network.RequestRateTracker;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class MoPubFork {

    /** Native ads keep no AdResponse in stock MoPub: it is taken from the MoPubNative when the ad loads. */
    private static final Map<NativeAd, AdResponse> NATIVE_RESPONSES = Collections.synchronizedMap(new WeakHashMap<>());

    private MoPubFork() {
    }

    /** The response of the last loaded ad, or null (AdViewController keeps it in a private field). */
    public static AdResponse getAdResponse(AdViewController controller) {
        return controller == null ? null : (AdResponse) read(AdViewController.class, "mAdResponse", controller);
    }

    public static AdResponse getAdResponse(MoPubView view) {
        return getAdResponse(view.getAdViewController());
    }

    /** The response of the rewarded ad loaded for the unit, or null when none was loaded. */
    public static AdResponse getAdResponse(String adUnitId) {
        RewardedAdsLoaders loaders = MoPubRewardedAdManager.getAdRequestStatusMapping();
        AdLoaderRewardedAd loader = loaders == null ? null : loaders.getLoadersMap().get(adUnitId);
        return loader == null ? null : loader.getLastDeliveredResponse();
    }

    /** Call from MoPubNativeNetworkListener.onNativeLoad: the MoPubNative's loader still holds the ad's response then. */
    public static void rememberAdResponse(NativeAd nativeAd, MoPubNative moPubNative) {
        Object loader = moPubNative == null ? null : read(MoPubNative.class, "mAdLoader", moPubNative);
        Object response = loader == null ? null : read(AdLoader.class, "mLastDeliveredResponse", loader);
        if (response != null) {
            NATIVE_RESPONSES.put(nativeAd, (AdResponse) response);
        }
    }

    public static AdResponse getAdResponse(NativeAd nativeAd) {
        return NATIVE_RESPONSES.get(nativeAd);
    }

    /** NativeAd keeps its impression data in a private field. */
    public static ImpressionData getImpressionData(NativeAd nativeAd) {
        return (ImpressionData) read(NativeAd.class, "mImpressionData", nativeAd);
    }

    /** Drops the unit's loaded rewarded ad, so the next load requests a new one instead of reusing it. */
    public static void resetAdUnitId(String adUnitId) {
        RewardedAdsLoaders loaders = MoPubRewardedAdManager.getAdRequestStatusMapping();
        if (loaders != null) {
            loaders.markPlayed(adUnitId);
        }
    }

    /** Starts the load and returns true; false (and no callback) when stock MoPub would drop the request. */
    public static boolean loadRewardedVideo(String adUnitId, MoPubRewardedVideoManager.RequestParameters requestParameters,
            MediationSettings... mediationSettings) {
        RewardedAdData data = MoPubRewardedAdManager.getRewardedAdData();
        if (data == null || adUnitId.equals(data.getCurrentlyShowingAdUnitId())) {
            return false;
        }
        MoPubRewardedVideos.loadRewardedVideo(adUnitId, requestParameters, mediationSettings);
        return true;
    }

    /** Milliseconds until the unit's rate limit ends (0 or less: not limited); private in stock MoPub. */
    public static long getTimeUntilLimitEnds(RequestRateTracker tracker, String adUnitId) {
        try {
            Method method = RequestRateTracker.class.getDeclaredMethod("getTimeUntilLimitEnds", String.class);
            method.setAccessible(true);
            return (Long) method.invoke(tracker, adUnitId);
        } catch (ReflectiveOperationException e) {
            return 0L;
        }
    }

    private static Object read(Class<?> owner, String fieldName, Object target) {
        try {
            Field field = owner.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
