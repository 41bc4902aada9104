/*
 * Defines the nine popup contents, each carrying an image, a title and a message resource id.
 * Companion.pickNextKind chooses one at random. It keeps the previous choice's array index in the
 * default SharedPreferences, so two consecutive calls never return the same kind, even across app
 * restarts. Because the stored value is an index into values(), reordering or inserting constants
 * changes which kind an old stored value points to.
 */
package h.e.s.c0.popup;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import app.res.ResourceIds;
import app.res.ResourceIds3;

import java.util.Random;

import org.jetbrains.annotations.NotNull;

public enum PopupKind {
    Calendar(ResourceIds.calendar_image, ResourceIds3.calendar_title, ResourceIds3.calendar_message),
    Difficulty(ResourceIds.difficulty_image, ResourceIds3.difficulty_title, ResourceIds3.difficulty_message),
    Erase(ResourceIds.erase_image, ResourceIds3.erase_title, ResourceIds3.erase_message),
    Events(ResourceIds.events_image, ResourceIds3.events_title, ResourceIds3.events_message),
    Hints(ResourceIds.hints_image, ResourceIds3.hints_title, ResourceIds3.hints_message),
    Stat(ResourceIds.stat_image, ResourceIds3.stat_title, ResourceIds3.stat_message),
    Themes(ResourceIds.themes_image, ResourceIds3.themes_title, ResourceIds3.themes_message),
    Trophy(ResourceIds.trophy_image, ResourceIds3.trophy_title, ResourceIds3.trophy_message),
    Undo(ResourceIds.undo_image, ResourceIds3.undo_title, ResourceIds3.undo_message);

    /**
     * Preference key holding the index returned by the last pickNextKind call.
     */
    private static final String PREV_INTER_PAUSE_CONTENT = "prev.inter.pause.content";
    public static final Companion Companion = new Companion();
    private static final Random RND = new Random();
    private final int resId;
    private final int title;
    private final int message;

    PopupKind(int resId, int title, int message) {
        this.resId = resId;
        this.title = title;
        this.message = message;
    }

    public final int getMessage() {
        return message;
    }

    public final int getResId() {
        return resId;
    }

    public final int getTitle() {
        return title;
    }

    public static final class Companion {
        public Companion() {}

        @NotNull
        public final PopupKind pickNextKind(@NotNull Context context) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            // With nothing stored yet, prev is 0, so the very first pick also steers away from
            // index 0 (Calendar).
            int prev = prefs.getInt(PREV_INTER_PAUSE_CONTENT, 0);
            PopupKind[] kinds = PopupKind.values();
            // Uniform index in [0, 9) for the nine kinds.
            int index = RND.nextInt(kinds.length);
            // avoid showing the same content twice in a row
            if (index == prev) {
                // A repeat is moved to a neighbour instead of re-rolled, and the result stays in
                // range. For example, prev 3 and roll 3 give 2, while prev 0 and roll 0 give 1.
                // This only works while there are at least two kinds.
                index += prev > 0 ? -1 : 1;
            }
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(PREV_INTER_PAUSE_CONTENT, index);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the next call already sees this index.
            editor.apply();
            return kinds[index];
        }
    }
}
