/*
 * Delegates config, initialization and request limit queries to a wrapped MoPubWrapper and adds
 * rewarded video handling on top. Once initialization completes, one listener is installed with
 * MoPub. It passes each callback on to the registered listeners whose ad unit matches the
 * callback's id. The constructor also reports the already resumed activity to MoPub, then keeps
 * forwarding lifecycle events of activities accepted by ActivityLifecycleFilter through
 * ActivityLifecycleDispatcher. Showing videos and ad response lookups go straight to MoPub for the
 * given ad unit.
 */
package ads.mopub;

import android.app.Activity;

import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubFork;
import com.mopub.mobileads.MoPubRewardedVideoManager;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.mopub.network.AdResponse;

import java.util.LinkedHashSet;
import java.util.Set;

import app.ads.config2.AdConfig;
import ads.mopub.rewarded.AdUnitRewardedListener;
import activity.lifecycle.ActivityLifecycle;
import com.app.waterfall.WaterfallData;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RewardedVideoController implements RewardedVideoApi, MoPubWrapper {

    public final MoPubWrapper moPubWrapper;
    public final ActivityLifecycle activityTracker;
    /**
     * Dispatch follows registration order, and a second add of an equal listener is ignored. The
     * loops below iterate this set directly, so listeners must not be added or removed during a
     * dispatch, or LinkedHashSet's fail-fast iterator throws ConcurrentModificationException.
     */
    public final Set<AdUnitRewardedListener> listeners = new LinkedHashSet();
    /**
     * Routes by ad unit: a listener gets a callback only when its getAdUnit equals the callback's
     * id. Every id is checked non-null first, so a listener whose ad unit is null never matches.
     */
    public final AdUnitRewardedListener rewardedVideoListener = new AdUnitRewardedListener() {
        public void onRewardedVideoLoadSuccess(@NotNull String adUnitId) {
            Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
            for (AdUnitRewardedListener adUnitRewardedListener : listeners) {
                if (Intrinsics.areEqual(adUnitRewardedListener.getAdUnit(), adUnitId)) {
                    adUnitRewardedListener.onRewardedVideoLoadSuccess(adUnitId);
                }
            }
        }

        public void onRewardedVideoLoadFailure(@NotNull String adUnitId, @NotNull MoPubErrorCode errorCode) {
            Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
            Intrinsics.checkNotNullParameter(errorCode, "errorCode");
            for (AdUnitRewardedListener adUnitRewardedListener : listeners) {
                if (Intrinsics.areEqual(adUnitRewardedListener.getAdUnit(), adUnitId)) {
                    adUnitRewardedListener.onRewardedVideoLoadFailure(adUnitId, errorCode);
                }
            }
        }

        public void onRewardedVideoStarted(@NotNull String adUnitId) {
            Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
            for (AdUnitRewardedListener adUnitRewardedListener : listeners) {
                if (Intrinsics.areEqual(adUnitRewardedListener.getAdUnit(), adUnitId)) {
                    adUnitRewardedListener.onRewardedVideoStarted(adUnitId);
                }
            }
        }

        public void onRewardedVideoPlaybackError(@NotNull String adUnitId, @NotNull MoPubErrorCode errorCode) {
            Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
            Intrinsics.checkNotNullParameter(errorCode, "errorCode");
            for (AdUnitRewardedListener adUnitRewardedListener : listeners) {
                if (Intrinsics.areEqual(adUnitRewardedListener.getAdUnit(), adUnitId)) {
                    adUnitRewardedListener.onRewardedVideoPlaybackError(adUnitId, errorCode);
                }
            }
        }

        public void onRewardedVideoClicked(@NotNull String adUnitId) {
            Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
            for (AdUnitRewardedListener adUnitRewardedListener : listeners) {
                if (Intrinsics.areEqual(adUnitRewardedListener.getAdUnit(), adUnitId)) {
                    adUnitRewardedListener.onRewardedVideoClicked(adUnitId);
                }
            }
        }

        public void onRewardedVideoClosed(@NotNull String adUnitId) {
            Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
            for (AdUnitRewardedListener adUnitRewardedListener : listeners) {
                if (Intrinsics.areEqual(adUnitRewardedListener.getAdUnit(), adUnitId)) {
                    adUnitRewardedListener.onRewardedVideoClosed(adUnitId);
                }
            }
        }

        // Completion carries a set of ad unit ids, so a listener is called when its ad unit is any
        // member. For example, ids {A, B} reach the listeners for A and for B, each receiving the
        // full set.
        public void onRewardedVideoCompleted(@NotNull Set<String> adUnitIds, @NotNull MoPubReward reward) {
            Intrinsics.checkNotNullParameter(adUnitIds, "adUnitIds");
            Intrinsics.checkNotNullParameter(reward, "reward");
            for (AdUnitRewardedListener adUnitRewardedListener : listeners) {
                if (adUnitIds.contains(adUnitRewardedListener.getAdUnit())) {
                    adUnitRewardedListener.onRewardedVideoCompleted(adUnitIds, reward);
                }
            }
        }
    };

    public RewardedVideoController(@NotNull MoPubWrapper moPubWrapper, @NotNull ActivityLifecycle activityTracker) {
        Intrinsics.checkNotNullParameter(moPubWrapper, "moPubWrapper");
        Intrinsics.checkNotNullParameter(activityTracker, "activityTracker");

        this.moPubWrapper = moPubWrapper;
        this.activityTracker = activityTracker;
        // MoPub gets the dispatching listener and the current activity only after initialization
        // completes. If it has already completed, the subject replays completion and this runs at
        // once. An initialization error is swallowed, and in that case no listener is installed.
        getInitCompletable().doOnComplete(new io.reactivex.functions.Action() {
            public final void run() {
                MoPubRewardedVideos.setRewardedVideoListener(rewardedVideoListener);
                MoPubRewardedVideoManager.updateActivity(activityTracker.getCurrentActivity());
            }
        }).onErrorComplete().subscribe();
        // Sends onResume for an activity that is already resumed when the controller is built,
        // before the lifecycle subscription below starts.
        Activity resumedActivity = activityTracker.getResumedActivity();
        if (resumedActivity != null) {
            MoPub.onResume(resumedActivity);
        }
        // Each lifecycle event whose activity ActivityLifecycleFilter accepts is passed to
        // ActivityLifecycleDispatcher, which calls the matching MoPub lifecycle method. Events of
        // other activities are dropped.
        activityTracker.observeLifecycleEvents().filter(ActivityLifecycleFilter.INSTANCE)
                .doOnNext(ActivityLifecycleDispatcher.INSTANCE)
                .subscribe();
    }

    @Override
    public void addListener(@NotNull AdUnitRewardedListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Adding the same listener twice has no effect, so it is still called once per matching
        // callback.
        this.listeners.add(listener);
    }

    @Override
    public void removeListener(@NotNull AdUnitRewardedListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listeners.remove(listener);
    }

    @Override
    public void showRewardedVideo(@NotNull String adUnit) {
        Intrinsics.checkNotNullParameter(adUnit, "adUnit");
        // Passes straight to MoPub. Neither load state nor the request limit is checked here;
        // canShow reports the limit.
        MoPubRewardedVideos.showRewardedVideo(adUnit);
    }

    @Override
    @Nullable
    public AdResponse getAdResponse(@NotNull String adUnit) {
        Intrinsics.checkNotNullParameter(adUnit, "adUnit");
        // Null when MoPub holds no response for the ad unit.
        return MoPubFork.getAdResponse(adUnit);
    }

    @Override
    @Nullable
    public WaterfallData getWaterfallData(@NotNull String adUnit) {
        Intrinsics.checkNotNullParameter(adUnit, "adUnit");
        return null; // Waterfall data came from the modified MoPub SDK; stock MoPub has none.
    }

    @Override
    @NotNull
    public AdConfig getConfig() {
        // This and the other MoPubWrapper methods below forward to the wrapped instance, so the
        // controller keeps no config or initialization state of its own.
        return this.moPubWrapper.getConfig();
    }

    @Override
    @NotNull
    public Completable getInitCompletable() {
        return this.moPubWrapper.getInitCompletable();
    }

    @Override
    public boolean isInitialized() {
        return this.moPubWrapper.isInitialized();
    }

    @Override
    public void setConfig(@NotNull AdConfig adConfig) {
        Intrinsics.checkNotNullParameter(adConfig, "<set-?>");
        this.moPubWrapper.setConfig(adConfig);
    }

    @Override
    public boolean canShow(@NotNull String adUnit) {
        Intrinsics.checkNotNullParameter(adUnit, "adUnit");
        return this.moPubWrapper.canShow(adUnit);
    }
}
