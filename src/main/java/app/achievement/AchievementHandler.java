/*
 * Picks the screen action for an earned achievement. The Companion's forAchievement reads the
 * achievement's id and returns a fresh handler, and that handler's show then runs against the
 * calling activity. Callers reach the factory through the static Companion instance, since the
 * class itself is abstract.
 */
package app.achievement;

import com.lorrafen.sudoku.achievement.Achievement;

import androidx.fragment.app.FragmentActivity;

import org.jetbrains.annotations.NotNull;

public abstract class AchievementHandler {
    public static final AchievementHandler.Companion Companion = new AchievementHandler.Companion();

    public abstract void show(@NotNull FragmentActivity activity);

    public static final class Companion {
        @NotNull
        public final AchievementHandler forAchievement(@NotNull Achievement achievement) {
            AchievementHandler handler;
            // A string switch compares ids exactly and case-sensitively, and a null id throws
            // NullPointerException.
            switch (achievement.getId()) {
                case "dc_cup_1":
                case "dc_cup_3":
                case "dc_cup_5":
                case "dc_cup_10":
                case "dc_cup_25":
                    handler = new ShowCupAction();
                    break;
                case "dc_streak_3":
                case "dc_streak_5":
                case "dc_streak_10":
                case "dc_streak_20":
                case "dc_streak_30":
                    handler = new ShowCupAction();
                    break;
                // The cup, streak and yearly ids all produce ShowCupAction; only the event trophy
                // ids open OpenCurrentCupAction.
                case "dc_year_1":
                    handler = new ShowCupAction();
                    break;
                case "event_trophy_1":
                case "event_trophy_3":
                case "event_trophy_5":
                case "event_trophy_10":
                case "event_trophy_25":
                    handler = new OpenCurrentCupAction();
                    break;
                // Every id not listed above lands here, so "dc_cup_2" opens the trophy room.
                default:
                    handler = new ShowTrophyRoomAction();
            }

            return handler;
        }

        public Companion() {
        }
    }
}
