/*
 * Declares a lookup of a level counter by complexity string, which is empty when no counter
 * exists, and a completing insert of one counter.
 */
package app.sudoku.db.dao;

import app.level.generator.LevelCounter;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import org.jetbrains.annotations.NotNull;

public interface DcLevelCounterDao {

    @NotNull Maybe<LevelCounter> get(@NotNull String complexity);

    @NotNull
    Completable insert(@NotNull LevelCounter levelCounter);
}
