package app.sdk.unity;

import android.app.Activity;

import activity.tracker.ActivityTracker;

import com.unity3d.player.UnityPlayer;

import org.jetbrains.annotations.Nullable;

/**
 * The activity in the foreground, for plug-ins that need one (billing flow, consent pages).
 */
public final class ForegroundActivityHolder {

    private ForegroundActivityHolder() {
    }

    /**
     * Unity's own activity when a Unity player hosts the app; otherwise the resumed activity seen
     * by the app's ActivityTracker. Null when there is none (or the tracker was never started).
     */
    @Nullable
    public static Activity getActivity() {
        Activity unityActivity = UnityPlayer.currentActivity;
        if (unityActivity != null) {
            return unityActivity;
        }
        ActivityTracker tracker = ActivityTracker.companion.peekInstance();
        return tracker != null ? tracker.getLifecycle().getResumedActivity() : null;
    }
}
