/*
 * Yields the current activity as a Single: at once when ActivityTracker already has one, otherwise
 * from the first matching lifecycle event.
 */
package app.consent.util;

import android.app.Activity;

import activity.tracker.ActivityTracker;

import io.reactivex.Single;

import kotlin.Pair;

public class ActivityHolder {

    public static Single<Activity> currentActivity() {
        final Activity activity = ActivityTracker.getActivityLifecycle().getCurrentActivity();
        if (activity != null) {
            return Single.just(activity);
        } else {
            // waits for the first activity event of type 102
            return ActivityTracker.observeActivityEvents()
                    .filter(event -> event.getFirst().intValue() == 102)
                    .take(1L)
                    .singleOrError()
                    .map(Pair::getSecond);
        }
    }
}
