/*
 * Lists statistic kinds, each tied to a resource id. getLowerCaseName lowercases with Locale.US,
 * so the result does not change with the device locale. For these constants, which are already
 * lowercase, it returns the name as is.
 */
package app.level.config

import app.res.ResourceIds3
import java.util.Locale

enum class StatisticType(val id: Int) {
    time_record(ResourceIds3.timeRecord),
    score_record(ResourceIds3.scoreRecord),
    winrate(ResourceIds3.winrate),
    day_streak(ResourceIds3.dayStreak),
    win_streak(ResourceIds3.winStreak),

    weekly_rate(ResourceIds3.weeklyRate),
    win_games(ResourceIds3.winGames),
    average_time(ResourceIds3.averageTime),
    average_point(ResourceIds3.averagePoint),
    zero_mistake_streak(ResourceIds3.zeroMistakeStreak),
    streak_game(ResourceIds3.streakGame),
    zero_mistake_game(ResourceIds3.zeroMistakeGame),
    win_game(ResourceIds3.winGame),
    one_day_wins(ResourceIds3.oneDayWins);

    fun getLowerCaseName() = name.lowercase(Locale.US)
}
