/*
 * Declares access to season medal rows: a list of all of them, the date and the count for one
 * season and medal pair, and completing update and insert operations.
 */
package app.sudoku.db.dao;

import com.lorrafen.sudoku.game.store.SeasonMedal;

import app.level.generator.ThemeMedal;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SeasonMedalDao {

    @NotNull Single<List<SeasonMedal>> get();

    @NotNull Maybe<String> getDate(int season, @NotNull ThemeMedal medal);

    @NotNull Maybe<Integer> countByMedal(int season, @NotNull ThemeMedal medal);

    @NotNull Completable update(@NotNull SeasonMedal seasonMedal);

    @NotNull Completable insert(@NotNull SeasonMedal seasonMedal);
}
