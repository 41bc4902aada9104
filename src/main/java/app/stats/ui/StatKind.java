/*
 * Enumerates kinds of statistic, each carrying three resource ids, one for each colour theme:
 * white, sepia and dark. forTheme chooses among them from the colour theme of the given activity,
 * and falls back to the white id whenever that theme cannot be read or is neither dark nor sepia.
 */
package app.stats.ui;

import android.app.Activity;

import app.res.ResourceIds;
import app.game.ui.BaseGameActivity;
import app.theme.ThemeVariant;

import org.jetbrains.annotations.Nullable;

public enum StatKind {

    GamesStarted(ResourceIds.games_started_white, ResourceIds.games_started_sepia, ResourceIds.games_started_dark),
    GamesWon(ResourceIds.games_won_white, ResourceIds.games_won_sepia, ResourceIds.games_won_dark),
    BestScore(ResourceIds.best_score_white, ResourceIds.best_score_sepia, ResourceIds.best_score_dark),
    AverageScore(ResourceIds.average_score_white, ResourceIds.average_score_sepia, ResourceIds.average_score_dark),
    WeeklyWinRate(ResourceIds.weekly_win_rate_white, ResourceIds.weekly_win_rate_sepia, ResourceIds.weekly_win_rate_dark),
    WinRate(ResourceIds.win_rate_white, ResourceIds.win_rate_sepia, ResourceIds.win_rate_dark),
    BestTime(ResourceIds.best_time_white, ResourceIds.best_time_sepia, ResourceIds.best_time_dark),
    AverageTime(ResourceIds.average_time_white, ResourceIds.average_time_sepia, ResourceIds.average_time_dark),
    WinStreak(ResourceIds.win_streak_white, ResourceIds.win_streak_sepia, ResourceIds.win_streak_dark),
    HigestWinStreak(ResourceIds.highest_win_streak_white, ResourceIds.highest_win_streak_sepia, ResourceIds.highest_win_streak_dark),
    WinsWhitoutMistakes(ResourceIds.wins_without_mistakes_white, ResourceIds.wins_without_mistakes_sepia, ResourceIds.wins_without_mistakes_dark),
    CupWon(ResourceIds.cup_won_white, ResourceIds.cup_won_sepia, ResourceIds.cup_won_dark),
    DayStreak(ResourceIds.day_streak_white, ResourceIds.day_streak_sepia, ResourceIds.day_streak_dark);

    /**
     * Used for the white theme, and also as the fallback for every case that is not dark or sepia.
     */
    private int white;

    private int sepia;

    private int dark;

    StatKind(int white, int sepia, int dark) {
        this.white = white;
        this.sepia = sepia;
        this.dark = dark;
    }

    /**
     * The dark or sepia id is returned only when activity is a BaseGameActivity whose theme is
     * DARK or SEPIA; a null activity, any other activity type or any other theme value yields
     * white. For example, BestScore with a SEPIA activity gives best_score_sepia.
     */
    public final int forTheme(@Nullable Activity activity) {
        if (activity instanceof BaseGameActivity) {
            ThemeVariant variant = ((BaseGameActivity) activity).getColorTheme();
            switch (variant) {
                case DARK:
                    return dark;
                case SEPIA:
                    return sepia;
                // Theme values other than DARK and SEPIA leave the switch and reach the white
                // return below.
                default:
                    break;
            }
        }
        return white;
    }
}
