/*
 * Predicate passing only activities that AdActivities.isClientActivity accepts; ActivityStateFix's
 * one-shot chain uses it before checking that the activity is still resumed.
 */
package rewarded.control;

import android.app.Activity;

import app.ads.AdActivities;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ForegroundActivityFilter<T> implements Predicate<Activity> {

	public static final ForegroundActivityFilter INSTANCE = new ForegroundActivityFilter();

	@Override
	public final boolean test(@NotNull Activity it) {
		Intrinsics.checkNotNullParameter(it, "it");
		return AdActivities.isClientActivity(it);
	}
}
