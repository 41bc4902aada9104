package app.achievement;

import androidx.fragment.app.FragmentActivity;

import app.promo.abtest.TestFlags;

import org.jetbrains.annotations.NotNull;

/**
 * Opens the trophy room for the achievement actions.
 */
public final class TrophyNavigator {
    public static final TrophyNavigator INSTANCE = new TrophyNavigator();

    /**
     * Value of the dialog's "from" argument for rooms opened from an achievement.
     */
    public static final String FROM_ACHIEVEMENT = "achievement";

    /**
     * Opens the room on its first tab, the monthly cups.
     */
    public final void showRoom(@NotNull FragmentActivity activity) {
        TrophyRoomDialog.Companion.show(activity, FROM_ACHIEVEMENT, null, null);
    }

    /**
     * Used when no event is running: opens the room on its last tab, the event medals. The tab
     * count follows TrophyPagerAdapter, which adds an achievements tab in tests.
     */
    public final void showRoomFallback(@NotNull FragmentActivity activity) {
        int medalsTab = TestFlags.isEnabledInTest() ? 2 : 1;
        TrophyRoomDialog.Companion.show(activity, FROM_ACHIEVEMENT, null, medalsTab);
    }
}
