/*
 * Handler that only opens the trophy room for the given activity through the shared trophy
 * navigator.
 */
package app.achievement;

import androidx.fragment.app.FragmentActivity;

import org.jetbrains.annotations.NotNull;

public final class ShowTrophyRoomAction extends AchievementHandler {
    @Override
    public void show(@NotNull FragmentActivity activity) {
        TrophyNavigator.INSTANCE.showRoom(activity);
    }
}
