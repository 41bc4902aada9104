package app.lifecycle.fragment;

import androidx.fragment.app.Fragment;

import activity.lifecycle.ActivityLifecycle;

import j.b.r;

import k.j_2;

import org.jetbrains.annotations.NotNull;

public final class ActivityFragmentEvents implements FragmentEventSource {

    public final ActivityLifecycle activityTracker;

    public ActivityFragmentEvents(@NotNull ActivityLifecycle activityTracker) {
        this.activityTracker = activityTracker;
    }

    @Override
    @NotNull
    public r<j_2<Integer, Fragment>> observeFragments(@NotNull g.o.a.c activity) {
        // Each call builds a new tracker, so every caller gets its own stream tied to this
        // activity.
        FragmentTracker fragmentTracker = new FragmentTracker();
        fragmentTracker.attachTo(activity);
        // Stop tracking fragments the first time this activity is stopped
        activityTracker.observeLifecycleEvents()
                .J(StoppedFilter.INSTANCE)
                .J(new ActivityMatcher<>(activity))
                .D0(1L)
                .A(new DetachRunnable(fragmentTracker, activity))
                .v0();

        // This stream also completes at once when attachTo finds the activity or its manager gone.
        return fragmentTracker.getEvents2();
    }
}
