/*
 * Declares a broad set of queries and writes over GameMulti records, filtered mostly by a name
 * string, an id or level number, or time bounds. Reactive forms return Maybe, Single or
 * Completable and do their work only when subscribed, while methods with plain return types finish
 * before they return.
 */
package app.sudoku.db.dao;

import app.level.config.GameMulti;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GameRecordDao {

    /**
     * A plain int result means the work completes before the call returns, so this form blocks its
     * caller; the same holds for each method here that returns a primitive or a record directly.
     */
    int deleteByName(@NotNull String name);

    /**
     * A Maybe result completes empty to signal absence, since RxJava streams cannot carry null.
     */
    @NotNull Maybe<GameMulti> findFirstByName(@NotNull String name);

    @NotNull Maybe<Long> maxByName(@NotNull String name);

    @NotNull Maybe<Integer> countEntries();

    @NotNull List<GameMulti> listOfNameNow(@NotNull String name);

    long lastIdNow(@NotNull String name, int type);

    @NotNull Maybe<Integer> countDistinct(@NotNull String name);

    @NotNull Maybe<Integer> countMatching(@NotNull String pattern);

    int countRows(@NotNull String name);

    @NotNull Maybe<Integer> countAll();

    int countRowsNow();

    @NotNull Maybe<Integer> countSince(long since);

    long lastIdByNameNow(@NotNull String name);

    /**
     * A Single delivers exactly one list or an error, so callers must test the list for emptiness
     * rather than wait for an empty completion.
     */
    @NotNull Single<List<GameMulti>> listOfName(@NotNull String name);

    @NotNull Maybe<Long> lastIdByName(@NotNull String name);

    @NotNull Maybe<GameMulti> findCurrentByName(@NotNull String name);

    @Nullable GameMulti findLatest();

    @NotNull Maybe<Integer> countPending();

    int deleteBetween(long from, long to);

    @NotNull Maybe<GameMulti> findByTypeAndLevel(int type, int level, @NotNull String name);

    @NotNull Single<List<GameMulti>> listFrom(long from);

    @NotNull Maybe<Integer> countLike(@NotNull String pattern);

    @NotNull Maybe<GameMulti> findCurrent();

    @NotNull Maybe<Long> sumByName(@NotNull String name);

    @NotNull Single<List<GameMulti>> listSince(long since);

    @NotNull Maybe<Long> sumAll();

    @NotNull Maybe<Integer> countOf(@NotNull String name);

    @NotNull Single<List<GameMulti>> listAll();

    /**
     * Two insert forms exist: this one only signals completion, while insert below returns a long
     * directly to the caller.
     */
    @NotNull Completable insertRecord(@NotNull GameMulti gameRecordData);

    int update(@NotNull GameMulti gameMulti);

    @NotNull Maybe<Integer> countTotal();

    @NotNull Maybe<Integer> countAllRows(@NotNull String name);

    @NotNull Maybe<Integer> countChanges();

    @NotNull Single<List<GameMulti>> listPending();

    @NotNull Maybe<Long> maxIdByName(@NotNull String name);

    int deleteByIdNow(long id);

    @NotNull Maybe<GameMulti> findFirst();

    int updateLevel(@NotNull String name, int level);

    int size();

    int deleteNamed(@NotNull String name);

    @NotNull Maybe<GameMulti> get(int id);

    @NotNull Single<List<GameMulti>> listAllSorted();

    int countSync();

    int updateBy(@NotNull String name, long value);

    @NotNull Maybe<Integer> countBy(@NotNull String name, long value);

    @NotNull Completable deleteRecord(@NotNull String name);

    @NotNull Maybe<Integer> countRecords();

    @NotNull Maybe<Integer> countGroup(@NotNull String name);

    long insert(@NotNull GameMulti gameMulti);

    @NotNull Maybe<GameMulti> findByNames(@NotNull String name, @NotNull String otherName);

    @NotNull Maybe<Integer> countSaved();

    @Nullable GameMulti findNow(long id);

    @Nullable GameMulti findOne();

    @NotNull Maybe<Integer> countFinished();

    @NotNull Maybe<Integer> countByStatus(@NotNull String status);

    int countSinceNow(long since);

    int deleteAll(@NotNull String name);

    @NotNull Maybe<Integer> countByKey(@NotNull String key);

    @NotNull Maybe<Integer> countOfSince(@NotNull String name, long since);

    @NotNull Single<List<GameMulti>> listByLevel(int level);

    @Nullable GameMulti getNow(int id);

    /**
     * Takes two int bounds and yields no value, only completion or an error.
     */
    @NotNull Completable updateRange(int from, int to);

    @NotNull Maybe<Long> maxId();

    int length();

    @NotNull Single<List<GameMulti>> listAllByName(@NotNull String name);

    /**
     * The first name may be null while the second may not, unlike every other string parameter
     * here, which is marked non-null.
     */
    @NotNull Maybe<GameMulti> findPair(@Nullable String name, @NotNull String otherName);

    int updateWith(long value, @NotNull String name);

    @NotNull Maybe<GameMulti> findAny();

    @Nullable GameMulti findByLevel(@NotNull String level);

    @NotNull Maybe<Integer> countByNameSince(@NotNull String name, long since);
}
