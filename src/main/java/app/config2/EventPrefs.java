/*
 * Stores the id and type of the seasonal event the user last started in the default shared
 * preferences and reads them back with fallbacks. A missing id reads as -1. The type comes from
 * the stored name when it parses, and otherwise from a guess based on the id.
 */
package app.config2;

import android.content.Context;
import android.content.SharedPreferences;

import app.config.external.EventTypeKt;
import app.config.external.SeasonalEvent;

import org.jetbrains.annotations.NotNull;

/**
 * Holds user's last entered seasonal event.
 */
public final class EventPrefs {
	public final SharedPreferences prefs;

	public final void saveEvent(@NotNull SeasonalEvent event) {
		SharedPreferences prefs = this.prefs;
		SharedPreferences.Editor editor = prefs.edit();
		// Id and type go through two separate editors and apply calls, so they are written as two
		// asynchronous commits rather than one.
		editor.putInt("EVENT_STARTED", event.getId());
		editor.apply();
		SharedPreferences prefs2 = this.prefs;
		SharedPreferences.Editor editor2 = prefs2.edit();
		editor2.putString("EVENT_STARTED_TYPE", event.getType().name());
		editor2.apply();
	}

	public final int getStartedEventId() {
		return prefs.getInt("EVENT_STARTED", -1);
	}

	@NotNull
	public final EntryPoint getStartedEventType() {
		EntryPoint result;
		String eventType = prefs.getString("EVENT_STARTED_TYPE", (String) null);
		if (eventType != null) {
			result = EventTypeKt.parseEventType(eventType);
			if (result != null) {
				return result;
			}
		}

		// Without a stored type, event 12 is taken as the postcard event.
		if (this.getStartedEventId() == 12) {
			result = EntryPoint.POSTCARD;
		} else {
			// Any other id, including -1 when nothing was saved, falls back to MAP.
			result = EntryPoint.MAP;
		}

		return result;
	}

	public EventPrefs(@NotNull Context context) {
		this.prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context);
	}
}
