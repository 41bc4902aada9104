/*
 * Maps an activity to state 2 when AdActivities.isAdActivity accepts it, and to 3 otherwise;
 * ActivityStateFix's ongoing chain uses this mapping.
 */
package rewarded.control;

import android.app.Activity;

import app.ads.AdActivities;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ActivityToState<T, R> implements Function<Activity, Integer> {
	public static final ActivityToState INSTANCE = new ActivityToState();

	@Override
	public final Integer apply(@NotNull Activity activity) {
		Intrinsics.checkNotNullParameter(activity, "it");
		return AdActivities.isAdActivity(activity) ? (Integer) 2 : (Integer) 3;
	}
}
