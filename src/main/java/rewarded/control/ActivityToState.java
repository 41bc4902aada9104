package rewarded.control;

import android.app.Activity;

import app.ads.AdActivities;

import j.b.g0.Function;

import k.x.d.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Gives 2 (SHOWN) for an ad activity and 3 (CLOSED) for any other resumed activity.
 */
public final class ActivityToState<T, R> implements Function<Activity, Integer> {
	public static final ActivityToState INSTANCE = new ActivityToState();

	@Override
	public final Integer apply(@NotNull Activity activity) {
		Intrinsics.e(activity, "it");
		return AdActivities.isAdActivity(activity) ? (Integer) 2 : (Integer) 3;
	}
}
