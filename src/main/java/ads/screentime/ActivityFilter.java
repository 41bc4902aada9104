/*
 * Stream predicate that passes only the activities AdActivities.isAdActivity accepts, shared
 * through the single INSTANCE.
 */
package ads.screentime;

import android.app.Activity;

import app.ads.AdActivities;

import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

public final class ActivityFilter<T> implements Predicate<Activity> {

    public static final ActivityFilter INSTANCE = new ActivityFilter<>();

    @Override
    public final boolean test(@NotNull Activity it) {
        return AdActivities.isAdActivity(it);
    }
}
