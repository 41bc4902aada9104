/*
 * Declares storage for trend records keyed by a string: a deferred Maybe lookup, a synchronous
 * lookup that may return null, an in-place update, and completing insert and delete operations.
 */
package app.sudoku.db.dao;

import app.level.generator.TrendRecord;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProfileDao {

    @NotNull Maybe<TrendRecord> get(@NotNull String key);

    @Nullable TrendRecord findByKey(@NotNull String key);

    void update(@NotNull TrendRecord trendRecord);

    @NotNull Completable insert(@NotNull TrendRecord trendRecord);

    @NotNull
    Completable delete(@NotNull String key);
}
