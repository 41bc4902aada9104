/*
 * Extension functions on GameMulti decide which statistic trend to attach to a finished game and
 * turn it into display text. checkTrendsBaseCompletable seeds a baseline win-rate record.
 * checkTrendsCompletable refreshes the stored records in gameTargetStore, then tests trend types
 * in a fixed priority order and saves the first one that qualifies through setTrend or
 * setTrendTime. Both run their blocking repository calls on the RxJava io scheduler.
 * formatTrendText later reads the saved trend id and value and fills the placeholders of the
 * matching string resource.
 */
@file:JvmName("TrendsKt")

package app.level.config

import android.content.Context
import android.view.View
import app.analytics2.AnalyticsEvent
import app.analytics2.CrashReporter
import app.level.config.StatisticType.*
import app.level.generator.TrendRecord
import app.storage.AppRepository
import app.ui.util2.TimeUtils
import app.util.CalendarKt.getThisWeekStartTime
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Locale

/**
 * Inserts a win-rate record for this difficulty and date mode only when none exists. It stores the
 * current win rate in the real field, a zero count and lastPlayed as its time; an existing record
 * is left as it is.
 */
fun GameMulti.checkTrendsBaseCompletable(): Completable = Completable.create(object: CompletableOnSubscribe
{
    override fun subscribe(emitter: CompletableEmitter)
    {
        val appDb = AppRepository.getInstance()
        val gsDao = appDb.gameStateStore
        val trendsStore = appDb.gameTargetStore
        val recordName = ((TrendRecord.Companion).winRateKey(difficulty, hasDcDate()))
        val currMark = trendsStore.observeByName(recordName).blockingGet() as TrendRecord?
        if(currMark == null)
        {
            val winRate = if(hasDcDate()) gsDao.getWinPercentageAll() else gsDao.getWinPercentage(difficulty)
            val upd: TrendRecord = TrendRecord(recordName, 0, winRate, null, lastPlayed)
            trendsStore.insert(upd).blockingGet()
        }
        emitter.onComplete()
    }
})
    .subscribeOn(Schedulers.io())

fun GameMulti.checkTrendsCompletable(): Completable = Completable.create(object: CompletableOnSubscribe
{
    override fun subscribe(emitter: CompletableEmitter)
    {
        // Only games with season id 0 are analysed; any other season completes at once without
        // writing anything.
        if(seasonId != 0)
        {
            emitter.onComplete()
            return
        }
        val repo = AppRepository.getInstance()
        val gsDao = repo.gameStateStore
        val trendsStore = repo.gameTargetStore

        // колличество игр
        val gameCount = gsDao.countAllGames()
        // Fires on every tenth game, for example 10, 20 and 30; a count of 0 is excluded.
        if(gameCount>0 && (gameCount % 10)==0)
        {
            AnalyticsEvent.Every10game.sendWithDefaults()
        }

        // currStreakBeforeWinAll
        val currStreakBeforeWinAll = if(hasDcDate()) gsDao.countGamesSinceLastInterruptedDc() else gsDao.countGamesSinceLastInterrupted(
            difficulty)
        val streakName = ((TrendRecord.Companion).winStreakKey(difficulty, hasDcDate()))

        val lastInterruptionStreak: TrendRecord? = trendsStore.getByName(streakName)
        // The stored streak only grows: it is rewritten only when the current count exceeds it.
        if(lastInterruptionStreak == null || lastInterruptionStreak.valueNumeric < currStreakBeforeWinAll)
        {
            val upd: TrendRecord = TrendRecord(streakName, currStreakBeforeWinAll.toLong(), 0f, null, lastPlayed)
            trendsStore.update(upd)
        }

        // days in a row
        var daysStreak: Long = 0
        if(hasDcDate())
        {
            // если не было раннего дека, то max(day_streak, 1)
            val dayStreakTrends: TrendRecord? = trendsStore.getByName("day_streak")
            // A missing day_streak record starts at 1. Otherwise it changes only if some game
            // finished on dcDate, which hasDcDate is relied on to keep non-null. A gap of more
            // than one day resets the record to 1 and daysStreak to 0. A gap of exactly one day
            // increments it, so 4 becomes 5 and is stored. The same day leaves the record
            // unchanged and gives 0.
            if(dayStreakTrends == null)
            {
                trendsStore.update(TrendRecord("day_streak", 1L, 0f, null, lastPlayed))
            }
            else
            {
                var decreaseStreak = false
                if(gsDao.hasAnyFinishedOn(dcDate!!))
                {
                    val days = TimeUtils.daysBetween(dayStreakTrends.timePoint, lastPlayed)
                    decreaseStreak = days> 1
                    daysStreak = when
                    {
                        decreaseStreak ->
                        {
                            trendsStore.update(TrendRecord("day_streak", 1L, 0f, null, lastPlayed))
                            0
                        }
                        days == 1L -> dayStreakTrends.valueNumeric + 1
                        else -> 0
                    }
                    if(days == 1L) trendsStore.update(TrendRecord("day_streak", daysStreak, 0f, null, lastPlayed))
                }
            }
        }

        // last saved trend to check if this trend was already published
        val lastGameSaved = gsDao.getGameByIndex(gameId)
        var lastTrend: StatisticType? = null
        val lastTrendStr = lastGameSaved?.trendIdRaw
        if(lastTrendStr != null)
        {
            lastTrend = StatisticType.valueOf(lastTrendStr.toLowerCase(Locale.US))
        }

        var bestTime: Long = 0
        // time record
        if(time_record != lastTrend && !hasDcDate())
        {
            // The stored best time minus this game's time. Above 999 ms means the best was beaten
            // by at least a second; for example, best 65000 and elapsed 60000 give 5000. Only
            // games without dcDate are checked.
            bestTime = gsDao.getBestTime(difficulty, gameId) - elapsedTime
            if(999 < bestTime) // bestTime was changed
            {
                setTrend(time_record, TimeUtils.formatDuration(elapsedTime))
                emitter.onComplete()
                return
            }
        }

        // score record
        var scoreRecords: Long
        if(score_record != lastTrend && !hasDcDate())
        {
            // Any positive difference between the score and the stored comparison count yields a
            // score record.
            scoreRecords = (score - gsDao.countGamesAboveTime(difficulty, gameId)).toLong()
            if(0 < scoreRecords)
            {
                setTrendTime(score_record, score.toLong())
                emitter.onComplete()
                return
            }
        }

        // games of this level completed
        val winCount = gsDao.countGamesOfComplexity(difficulty).toLong()

        // Triggers on the first win and on every fifth, for example 1, 5, 10 and 15.
        if(win_games != lastTrend && 0L < winCount && (1L == winCount || 0L == winCount % 5))
        {
            setTrendTime(win_games, winCount)
            emitter.onComplete()
            return
        }

        // days in a row
        if(day_streak != lastTrend && 0L < daysStreak && (2L == daysStreak || 3L == daysStreak || 5L == daysStreak || 10L == daysStreak || 0L == daysStreak % 7))
        {
            setTrendTime(day_streak, daysStreak)
            emitter.onComplete()
            return
        }

        // winrate
        val winRate = if(hasDcDate()) gsDao.getWinPercentageAll() else gsDao.getWinPercentage(difficulty)
        // The first positive win rate is only stored as a baseline. After that, a rise of at least
        // 5 over the stored value, such as 40.0 to 46.2, replaces the baseline and, unless winrate
        // was the last trend, shows "46.2". Drops never lower the stored value.
        if(0 < winRate)
        {
            val recordName = ((TrendRecord.Companion).winRateKey(difficulty, hasDcDate()))
            var lastWinrate: TrendRecord? = null
            lastWinrate= trendsStore.getByName(recordName)
            if(lastWinrate == null)
            {
                val upd = TrendRecord(recordName, 0L, winRate, null, lastPlayed)
                trendsStore.update(upd)
            }
            else if(5f <= winRate - lastWinrate.valueReal) // 5 is a treshold
            {
                val upd = TrendRecord(recordName, 0L, winRate, null, lastPlayed)
                trendsStore.update(upd)
                if(winrate != lastTrend)
                {
                    setTrend(winrate, String.format(Locale.US, "%.1f", winRate))
                    emitter.onComplete()
                    return
                }
            }
        }

        // streak
        val lastStreak = gsDao.countGamesSinceLastFinished().toLong()
        var checkStreak = false
        if(1 < lastStreak)
        {
            var lastStreakRecord = trendsStore.getByName("win_streak")
            checkStreak = lastStreakRecord == null || lastStreakRecord.valueNumeric < lastStreak
            if(checkStreak)
            {
                val streakSave = lastStreak.toLong()
                val upd = TrendRecord("win_streak", streakSave, 0f, null, lastPlayed)
                trendsStore.update(upd)
            }
        }
        if(win_streak != lastTrend && checkStreak && 1 < lastStreak)
        {
            setTrendTime(win_streak, lastStreak)
            emitter.onComplete()
            return
        }

        // The two passes set the order: games with dcDate try one_day_wins first and weekly_rate
        // second, other games the reverse. If the first pass's trend equals lastTrend, that pass
        // does nothing.
        for(i in 0..1)
        {
            if(one_day_wins != lastTrend && (hasDcDate() && i == 0 || !hasDcDate() && 1 == i))
            {
                // wins today
                val todayStart = TimeUtils.startOfToday()
                // A day is 86400000 ms. With 4 games today and 1 yesterday the stored value is
                // "4;3", today's count and the increase; it needs more than one game today and a
                // positive increase.
                val winToday = gsDao.countGamesBetween(todayStart, todayStart + 86400000L)
                var winYesterday: Int = 0
                if(1 < winToday)
                {
                    winYesterday = winToday - gsDao.countGamesBetween(todayStart - 86400000L, todayStart)
                    if(0 < winYesterday)
                    {
                        setTrend(one_day_wins, String.format(Locale.US, "%d;%d", winToday, winYesterday))
                        emitter.onComplete()
                        return
                    }
                }
            }
            else if(weekly_rate != lastTrend && (hasDcDate() && 1 == i || !hasDcDate() && i == 0))
            {
                // compare this week success rate with the overall one
                val cal = Calendar.getInstance()
                val thisWeekStart = getThisWeekStartTime(cal) // week in millis
                val dw = gsDao.countGamesSince(thisWeekStart, difficulty)
                // Needs at least 15 games this week. The trend shows this week's success rate
                // minus the all-time rate when that gap is at least 0.1, formatted to one decimal.
                if(15 <= dw)
                {
                    val thisWeekSuccessRate = gsDao.getSuccessRate(thisWeekStart, difficulty)
                    val allGamesSuccessRate = gsDao.getSuccessRate(0L, difficulty)
                    val restime = thisWeekSuccessRate - allGamesSuccessRate
                    if(0.1f <= restime)
                    {
                        setTrend(
                            weekly_rate,
                            String.format(Locale.US, "%.1f", restime)
                        )
                        emitter.onComplete()
                        return
                    }
                }
            }
        }

        if(average_time != lastTrend)
        {
            // Uses the same one-second threshold as the time record, measured against the store's
            // estimate.
            val averageTime = gsDao.estimateRemainingTime(difficulty, elapsedTime) - elapsedTime
            if(999 < averageTime)
            {
                setTrend(average_time, TimeUtils.formatShortDuration(averageTime))
                emitter.onComplete()
                return
            }
        }

        if(average_point != lastTrend)
        {
            val averagePoints = gsDao.estimateRemainingScore(difficulty, score)
            // Games with dcDate force 0 here, so they never get this trend.
            scoreRecords = if(hasDcDate()) 0L else (score - averagePoints).toLong()
            if(0 < scoreRecords)
            {
                setTrendTime(average_point, scoreRecords)
                emitter.onComplete()
                return
            }
        }

        if(zero_mistake_streak != lastTrend)
        {
            val maxPerfectStreak = gsDao.countGamesSinceLastFinishedAt().toLong()
            // Needs a mistake-free game and a count above 1.
            if(mistakesCountAll == 0 && 1 < maxPerfectStreak)
            {
                setTrendTime(zero_mistake_streak, maxPerfectStreak)
                emitter.onComplete()
                return
            }
        }

        // Any mistake-free game that reaches this point gets this trend, valued by the count of
        // started dc games.
        if(zero_mistake_game != lastTrend && mistakesCountAll == 0)
        {
            val countClean: Long = gsDao.countStartedDcGames().toLong()
            setTrendTime(zero_mistake_game, countClean)
            emitter.onComplete()
            return
        }

        // Reuses lastStreak from the win_streak step, so it fires for any streak above 1 that did
        // not beat the record.
        if(streak_game != lastTrend && 1 < lastStreak)
        {
            setTrendTime(streak_game, lastStreak)
            emitter.onComplete()
            return
        }


        // This fallback has no lastTrend check, so win_game can be set again on a rerun.
        setTrendTime(win_game, winCount)
        emitter.onComplete()
    }
})
    .subscribeOn(Schedulers.io())

/**
 * A null game or a missing trend id yields an empty string.
 */
fun formatTrendText(game: GameMulti?, context: Context): String
{
    var trendText = ""
    if(game != null)
    {
        val textRes = game.trendIdRaw
        if(textRes != null)
        {
            try
            {
                val statType = StatisticType.valueOf(textRes.toLowerCase(Locale.US))
                trendText = context.getString(statType.id)
                if(one_day_wins == statType)
                {
                    // one_day_wins values hold two numbers split at ';'. For example, "4;3" fills
                    // (N1) with 4 and (N2) with 3.
                    val nums = Regex(";").split(game.trendValueRaw!!, 0)
                    trendText = trendText.replace("\\(N1\\)".toRegex(), nums[0])
                    trendText = trendText.replace("\\(N2\\)".toRegex(), nums[1])
                }
                else if(trendText.contains("(N)"))
                {
                    trendText = "\\(N\\)".toRegex().replace(trendText, game.trendValueRaw!!)
                }
                else
                {
                    // Other texts get the value in (N1) and, where (N2) is present, the
                    // difficulty's display name there.
                    trendText = "\\(N1\\)".toRegex().replace(trendText, game.trendValueRaw!!)
                    if(trendText.contains("(N2)"))
                    {
                        trendText = "\\(N2\\)".toRegex().replace(trendText, context.getString(game.difficulty.nameResId))
                    }
                }
            }
            catch(e: Exception)
            {
                // An unknown trend id, a null value or a value with fewer than two parts ends up
                // here; it is reported and the result is empty.
                CrashReporter.reportNonFatal(e)
                trendText = ""
            }
        }
    }
    return trendText
}

/**
 * Returns the receiver unchanged; gridIndex and game are not used.
 */
fun View?.passThroughView(gridIndex: Int, game: GameMulti?): View?
{
    return this
}
