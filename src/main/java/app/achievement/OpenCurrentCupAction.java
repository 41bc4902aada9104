/*
 * Opens the season for the event that remote config reports as active, or falls back to the trophy
 * room when no event is active.
 */
package app.achievement;

import androidx.fragment.app.FragmentActivity;

import app.config.external.RemoteConfig;
import app.config.external.SeasonalEvent;
import app.launch.Navigator;
import app.ui.util2.ContextUtilsKt;

import org.jetbrains.annotations.NotNull;

public final class OpenCurrentCupAction extends AchievementHandler {
    @Override
    public void show(@NotNull FragmentActivity activity) {
        SeasonalEvent currentEvent = RemoteConfig.holder.get().getActiveEvent();
        if (currentEvent != null) {
            Navigator navigator = ContextUtilsKt.getNavigator(activity);
            if (navigator != null) {
                navigator.showSeason(activity, true, currentEvent.getId(), false, false);
            }
            // The activity is finished whenever an event exists, even when no navigator was found
            // and nothing was opened.
            activity.finish();
            return;
        }
        TrophyNavigator.INSTANCE.showRoomFallback(activity);
    }
}
