package app.consent.util;

import android.app.Activity;

import activity.tracker.ActivityTracker;

import j.b.x;

import k.j_2;

public class ActivityHolder {

    /**
     * The tracker's current activity is used when set; only when it is null is the activity event
     * stream consulted.
     */
    public static x<Activity> currentActivity() {
        final Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            return x.x(activity);
        } else {
            // waits for the first activity event of type 102
            return ActivityTracker.observeActivityEvents()
                    .J(event -> event.k().intValue() == 102)
                    .D0(1L)
                    .r0()
                    .y(j_2::l);
        }
    }
}
