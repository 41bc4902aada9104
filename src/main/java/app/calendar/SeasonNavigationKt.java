/*
 * Helpers that open a season screen and finish the current activity. showSeasonalEvent checks that
 * the context is an Activity and that an event is present, then passes the event's id to
 * showSeason. showSeason asks the context's Navigator to open that season.
 */
package app.calendar;

import android.app.Activity;
import android.content.Context;

import app.analytics2.CrashReporter;
import app.config.external.SeasonalEvent;
import app.launch.Navigator;
import app.ui.util2.ContextUtilsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SeasonNavigationKt {
	
	public static final void showSeason(@NotNull Activity activity, int seasonId, boolean animate) {
		Navigator navigator = ContextUtilsKt.getNavigator((Context)activity);
		if(navigator != null) {
			// The activity is always finished afterwards, even when no navigator is found.
			navigator.showSeason((Activity) activity, true, seasonId, animate, false);
		}
		activity.finish();
	}
	
	public static final void showSeasonalEvent(@NotNull Context context, @Nullable SeasonalEvent seasonalEvent) {
		// For a non-Activity context the cast yields null, and the call does nothing.
		Activity activity = (Activity)((!(context instanceof Activity)) ? null : context);
		if(activity != null) {
			if(seasonalEvent != null) {
				showSeason(activity, seasonalEvent.getId(), false);
			} else {
				// A missing event is reported as a non-fatal error instead of navigating.
				CrashReporter.logNonFatal("Empty seasonal event!");
			}
		}
	}
}
