/*
 * Passes only medals whose date starts with an Arabic character, so dates already converted are
 * skipped.
 */
package app.games.stats;

import app.util.ArabicKt;

import com.lorrafen.sudoku.game.store.SeasonMedal;

import io.reactivex.functions.Predicate;

internal object ValidDateFilter : Predicate<SeasonMedal> {

    override fun test(it: SeasonMedal): Boolean {
        return ArabicKt.isFirstCharArabic(it.date)
    }
}
