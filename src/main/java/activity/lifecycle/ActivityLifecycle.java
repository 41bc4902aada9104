/*
 * Read-only view of activity lifecycle tracking. It offers live event streams of (code, activity)
 * pairs, lookups of a tracked activity by state, and counters of started and resumed activities.
 * Codes are the ActivityEvent ints.
 */
package activity.lifecycle;

import android.app.Activity;

import io.reactivex.Observable;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ActivityLifecycle {

    boolean isChangingConfigurations();

    @NotNull
    Observable<Pair<Integer, Activity>> observeLifecycleEvents();

    @NotNull
    Observable<Activity> observeActivitiesIn(@ActivityEvent @NotNull int... state);

    @Nullable
    Activity getCurrentActivity();

    int getStartedCount();

    @Nullable
    Activity getResumedActivity();

    int getResumedCount();

    @Nullable
    Activity getActivityIn(@ActivityEvent @NotNull int... state);

    int getActivityCount();

}
