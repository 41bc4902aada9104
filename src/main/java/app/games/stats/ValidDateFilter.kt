package app.games.stats;

import app.core.sudoku.util.text.isFirstCharArabic;

import com.lorrafen.sudoku.game.store.SeasonMedal;

import io.reactivex.functions.Predicate;

/**
 * Keeps only medals whose date starts with an Arabic character.
 */
internal object ValidDateFilter : Predicate<SeasonMedal> {

    override fun test(it: SeasonMedal): Boolean {
        return it.date.isFirstCharArabic()
    }
}
