/*
 * Opens the trophy room and, if the activity is a DcActivity, switches it to tab 1.
 */
package app.achievement;

import androidx.fragment.app.FragmentActivity;

import com.lorrafen.sudoku.gui.dc.DcActivity;

import org.jetbrains.annotations.NotNull;

public final class ShowCupAction extends AchievementHandler {
    @Override
    public void show(@NotNull FragmentActivity activity) {
        TrophyNavigator.INSTANCE.showRoom(activity);
        // Other activity types become null, so the cast yields null and the tab switch is skipped.
        if (!(activity instanceof DcActivity)) {
            activity = null;
        }
        DcActivity dcActivity = (DcActivity) activity;
        if (dcActivity != null) {
            dcActivity.showTab(1, false);
        }
    }
}
