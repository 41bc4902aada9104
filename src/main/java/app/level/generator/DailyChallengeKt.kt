/*
 * Groups saved multi-mode games to remove duplicates and to work out daily-challenge stars,
 * monthly cups and progress. Duplicate repair keeps the first game of each group, marks every
 * later one INTERRUPTED, notifies the save manager and sends one analytics correction event with
 * the count. A day earns a star when its games cover the whole board, or cover row, column and
 * block together. countDcCups builds on countDcStars and hasDcStar: a month earns a cup when its
 * star count equals its number of days.
 */
@file:JvmName("DailyChallengeKt")

package app.level.generator

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import app.device.TextKt.isNonEmptyText
import app.level.config.GameMulti
import app.level.config.GameState
import app.level.config.GridTarget
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * Games are keyed by challenge date and target, so two games on the same day with the same target
 * are duplicates, and the first in list order survives.
 */
fun List<GameMulti>.checkAndFixGamesDc() {
    val dcGroups = mutableMapOf<DailyChallengeKey, MutableList<GameMulti>>()
    forEach { g ->
        val dcKey = g.toKeyDc()
        dcGroups.getOrPut(dcKey) { mutableListOf() }.add(g)
    }
    val duplicateGroups = dcGroups.filter { (_, list) -> list.size > 1 }
    var dcFixes = 0
    duplicateGroups.forEach { (_, list) ->
        list.subList(1, list.size).forEach { duplicate ->
            duplicate.setState(GameState.INTERRUPTED)
            duplicate.notifySaveManager()
            dcFixes++
        }
    }
    if (dcFixes > 0) {
        reportCorrection("dc", dcFixes)
    }
}
/**
 * Treats the whole list as one duplicate group; with zero or one game n is not above zero, so
 * nothing changes and nothing is reported.
 */
fun List<GameMulti>.checkAndFixGamesSt() {
    val n = size - 1
    if (n > 0) {
        subList(1, size).forEach { duplicate ->
            duplicate.setState(GameState.INTERRUPTED)
            duplicate.notifySaveManager()
        }
        reportCorrection("st", n)
    }
}
/**
 * Dates are grouped by the text after index 3; for "15.03.2024" the key is "03.2024", whose month
 * is read from 0..1 and year from index 3, giving 31 days needed.
 */
fun List<GameMulti>.countDcCups(): Int {
    val calendar = GregorianCalendar()
    val monthMap = mutableMapOf<String, MutableList<GameMulti>>()
    filter { g -> isNonEmptyText(g.dcDate) }.forEach { g ->
        val month = g.dcDate!!.substring(3)
        monthMap.getOrPut(month) { mutableListOf() }.add(g)
    }
    val cupMap = monthMap
        .filter { (month, list) ->
            // Проверка на полный список звёзд
            var check = list.countDcStars() == run {
                // Calendar months are zero-based, hence the minus one.
                val month_ = month.substring(0..1).toInt() - 1
                val year_ = month.substring(3).toInt()
                // Fixing the day to 1 lets getActualMaximum return that month's length, leap
                // Februaries included.
                calendar.set(year_, month_, 1)
                calendar.getActualMaximum(Calendar.DATE)
            }
            // Вернуть результат проверки
            check
        }
    return cupMap.size
}
fun List<GameMulti>.countDcStars(): Int {
    // Группировка игр по дням
    val ddGroupStar = groupBy { g -> g.dcDate }
    // Получить уникальные полные звёзды
    return ddGroupStar
        .filter { (_, list) -> list.hasDcStar() }
        .size
}
/**
 * Targets are OR-ed into bit flags, for example ROW, COLUMN and BLOCK give 0x4|0x2|0x8 = 0xE and a
 * star, while ROW and COLUMN alone give 0x6 and none.
 */
fun List<GameMulti>.hasDcStar(): Boolean {
    // Звезда: игра на всё поле либо строка, столбец и квадрат вместе
    var combineTargetMap = 0x0
    forEach { g ->
        combineTargetMap = combineTargetMap or when (g.target) {
            GridTarget.BOARD -> 0x1
            GridTarget.COLUMN -> 0x2
            GridTarget.ROW -> 0x4
            GridTarget.BLOCK -> 0x8
            else -> 0x0
        }
    }
    return combineTargetMap and 0x1 == 0x1
            || combineTargetMap and 0xE == 0xE
}
/**
 * Stricter than hasDcStar: exactly one board game, or no board game and exactly one each of row,
 * column and block; two board games give false.
 */
fun List<GameMulti>.hasSingleDcStar(): Boolean {
    val boardGames = this.filter { g -> g.target == GridTarget.BOARD }
    // IF no one game from board -> our allGames should be Box, Row, Col
    return when (boardGames.size) {
        0 -> count { l -> l.target === GridTarget.ROW } == 1
                && count { l -> l.target === GridTarget.COLUMN } == 1
                && count { l -> l.target === GridTarget.BLOCK } == 1
        1 -> true
        else -> false
    }
}
internal fun reportCorrection(from: String, count: Int) {
    AnalyticsEvent.game_db_correction.send { bundle ->
        bundle.putValue(AnalyticsParam.from, from)
            .putInt(AnalyticsParam.erases, count)
    }
}

/**
 * Only unfinished board games are kept; if two share a date, associate keeps the later one's
 * progress.
 */
fun List<GameMulti>.toDcMonthProgress(): Map<String, Float> {
    return filter { g -> g.target == GridTarget.BOARD && g.state != GameState.COMPLETED }
        .associate { g -> g.dcDate!! to g.progress }
}
/**
 * Throws NullPointerException for any game without a challenge date.
 */
fun List<GameMulti>.toDcStarDates(): List<String> {
    // Группировка игр по дням
    val ddGroupStar = groupBy { g -> g.dcDate!! }
    // Получить уникальные полные звёзды
    return ddGroupStar
        .filter { (_, list) -> list.hasDcStar() }
        .map { (key) -> key }
}
internal fun GameMulti.toKeyDc(): DailyChallengeKey {
    return DailyChallengeKey(dcDate!!, target)
}
