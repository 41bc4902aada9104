/*
 * Counts sessions and keeps a first-completed marker in a private preferences file named after the
 * package plus "_analytics_data". Each instance opens that file in its constructor, and
 * readSessionCount builds a throwaway instance for a single read. Values read as 0 and false until
 * written; writes use apply, so they reach disk asynchronously.
 */
package ads.manager2;

import android.content.Context;
import android.content.SharedPreferences;

public final class SessionStorage {

    public final SharedPreferences preferences;

    public SessionStorage(Context context) {
        preferences = context.getSharedPreferences(
                context.getPackageName() + "_analytics_data", Context.MODE_PRIVATE
        );
    }

    public static int readSessionCount(Context context) {
        SessionStorage data = new SessionStorage(context);
        return data.getSessionCount();
    }

    public int incrementSessionCount() {
        // Reads, adds one and stores, returning the new count; after two earlier sessions it
        // returns 3.
        int count = getSessionCount() + 1;
        preferences.edit().putInt("sessions_count", count).apply();
        return count;
    }

    public int getSessionCount() {
        return preferences.getInt("sessions_count", 0);
    }

    public boolean isFirstCompleted() {
        return preferences.getBoolean("first_completed", false);
    }

    public void markFirstCompleted() {
        preferences.edit().putBoolean("first_completed", true).apply();
    }
}
