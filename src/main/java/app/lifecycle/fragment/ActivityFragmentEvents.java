/*
 * Turns one activity's fragment lifecycle callbacks into a stream of (event code, fragment) pairs.
 * A new FragmentTracker is registered on the activity. A subscription to the activity lifecycle
 * stream then detaches that tracker when the first matching event for this same activity instance
 * arrives, which also completes the returned stream.
 */
package app.lifecycle.fragment;

import androidx.fragment.app.Fragment;

import activity.lifecycle.ActivityLifecycle;

import io.reactivex.Observable;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class ActivityFragmentEvents implements FragmentEventSource {

    public final ActivityLifecycle activityTracker;

    public ActivityFragmentEvents(@NotNull ActivityLifecycle activityTracker) {
        this.activityTracker = activityTracker;
    }

    @Override
    @NotNull
    public Observable<Pair<Integer, Fragment>> observeFragments(@NotNull androidx.fragment.app.FragmentActivity activity) {
        // Each call builds its own tracker, so two calls for one activity register two separate
        // callbacks and give two independent streams.
        FragmentTracker fragmentTracker = new FragmentTracker();
        fragmentTracker.attachTo(activity);
        // Stop tracking fragments the first time this activity is destroyed
        activityTracker.observeLifecycleEvents()
                .filter(DestroyedFilter.INSTANCE)
                .filter(new ActivityMatcher<>(activity))
                .take(1L)
                .doOnComplete(new DetachRunnable(fragmentTracker, activity))
                .subscribe();

        return fragmentTracker.getEvents2();
    }
}
