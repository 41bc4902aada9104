/*
 * Declares storage for game levels grouped by a complexity string: listing them, inserting one
 * level, and deleting every level of a complexity.
 */
package app.sudoku.db.dao;

import app.level.generator.GameLevel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface GameLevelDao {

    @NotNull
    Single<List<GameLevel>> get(@NotNull String complexity);

    @NotNull Completable insert(@NotNull GameLevel gameLevel);

    @NotNull Completable delete(@NotNull String complexity);
}
