package app.sudoku.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.board.codec.SaveCodec;
import app.storage.SaveConverter;
import app.level.config.GameMulti;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO over the SudokuGame table. Method names often differ from what the SQL does, so each
 * comment below states the query's actual effect. Synchronous methods block the caller and release
 * their cursor and statement before returning. Maybe and Single methods bind arguments at call
 * time but run the query only when subscribed.
 */
public final class GameDaoImpl implements GameRecordDao {
    public final SaveConverter converters = new SaveConverter();

    public final SaveCodec cellsConverter = new SaveCodec();

    public final RoomDatabase database;

    public final EntityInsertionAdapter<GameMulti> gameInsertionAdapter;

    public final EntityDeletionOrUpdateAdapter<GameMulti> gameDeletionOrUpdateAdapter;

    /**
     * Loads every column of completed rows whose dcDate matches type as an SQL LIKE pattern. The
     * caller supplies any % or _ wildcards, and SQLite's LIKE ignores ASCII case. Rows with a NULL
     * dcDate never match. A null type binds NULL and matches nothing, giving an empty list. No
     * ORDER BY is given, so the row order is whatever SQLite returns.
     */
    @Override
    public List<GameMulti> listByName(String type) {
        final String _sql = "SELECT * FROM SudokuGame WHERE dcDate like ? AND state = 'COMPLETED'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (type == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, type);
        }
        // This blocking query must not run from within a suspending transaction; the call throws
        // in that case. Room also refuses synchronous queries on the main thread unless the
        // database allows them.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // getColumnIndexOrThrow throws if SELECT * lacks any named column. Every literal here
            // must exist in SudokuGame, and a renamed column breaks loading at the first query.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
            final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
            final int _cursorIndexOfComplexity = CursorUtil.getColumnIndexOrThrow(_cursor, "complexity");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfLastPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayed");
            final int _cursorIndexOfHintsLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsLeft");
            final int _cursorIndexOfCells = CursorUtil.getColumnIndexOrThrow(_cursor, "cells");
            final int _cursorIndexOfSolution = CursorUtil.getColumnIndexOrThrow(_cursor, "solution");
            final int _cursorIndexOfDcDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dcDate");
            final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
            final int _cursorIndexOfCommandStack = CursorUtil.getColumnIndexOrThrow(_cursor, "commandStack");
            final int _cursorIndexOfAttempt = CursorUtil.getColumnIndexOrThrow(_cursor, "attempt");
            final int _cursorIndexOfMistakesLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "mistakesLimit");
            final int _cursorIndexOfMistakesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "mistakesCount");
            final int _cursorIndexOfMistakesCountAll = CursorUtil.getColumnIndexOrThrow(_cursor, "mistakesCountAll");
            final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
            final int _cursorIndexOfScoreTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreTime");
            final int _cursorIndexOfTrendId = CursorUtil.getColumnIndexOrThrow(_cursor, "trendId");
            final int _cursorIndexOfTrendValue = CursorUtil.getColumnIndexOrThrow(_cursor, "trendValue");
            // From here on, the index variables are named after the setter they feed, not the
            // column they read. For example, hintsUsed goes to setRowMistakes, pauses to
            // setAttempts and rewardedWatch to setHintsUsed. Check the string literal, not the
            // variable name, when changing a mapping.
            final int _cursorIndexOfRowMistakes = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsUsed");
            final int _cursorIndexOfColumnHits = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsEnded");
            final int _cursorIndexOfSectorMistakes = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsZero");
            final int _cursorIndexOfRowHits = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsAdd");
            final int _cursorIndexOfSectorHits = CursorUtil.getColumnIndexOrThrow(_cursor, "pauses");
            final int _cursorIndexOfEraseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "erases");
            final int _cursorIndexOfFillCount = CursorUtil.getColumnIndexOrThrow(_cursor, "undoes");
            final int _cursorIndexOfUndoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notesFilled");
            final int _cursorIndexOfNoteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "misclicks");
            final int _cursorIndexOfCheckCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pencilOn");
            final int _cursorIndexOfRedoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pencilOff");
            final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardedCancel");
            final int _cursorIndexOfGainedHints = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardedWatch");
            final int _cursorIndexOfFlagCount = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfClicks");
            final int _cursorIndexOfRowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfClicksFi");
            final int _cursorIndexOfSectorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "zoomFieldAmount");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            // The cursor's row count sizes the list up front, so the list is filled without
            // resizing.
            final List<GameMulti> _result = new ArrayList<GameMulti>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                // type is read first because GameMulti takes it in its constructor. Every other
                // column is applied afterwards through setters, or, for seasonId, by writing the
                // field directly.
                final GameMulti _item = new GameMulti(_tmpType);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setGameId(_tmpId);
                final int _tmpSeasonId;
                _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
                _item.seasonId = _tmpSeasonId;
                final int _tmpLevelId;
                _tmpLevelId = _cursor.getInt(_cursorIndexOfLevelId);
                _item.setLevelId(_tmpLevelId);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfComplexity);
                _item.setDifficulty(converters.parseComplexity(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfState);
                _item.setState(converters.parseState(_tmp_1));
                final long _tmpTimeSpent;
                _tmpTimeSpent = _cursor.getLong(_cursorIndexOfTime);
                _item.setTimeSpent(_tmpTimeSpent);
                final long _tmpLastPlayed;
                _tmpLastPlayed = _cursor.getLong(_cursorIndexOfLastPlayed);
                _item.setLastPlayed(_tmpLastPlayed);
                final int _tmpHintsLeft;
                _tmpHintsLeft = _cursor.getInt(_cursorIndexOfHintsLeft);
                _item.setHintsLeft(_tmpHintsLeft);
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfCells);
                // The cells text becomes the board through cellsConverter. Complexity, state,
                // target and the commandStack blob go through converters instead.
                _item.setBoard(cellsConverter.decode(_tmp_2));
                final String _tmpSolution;
                _tmpSolution = _cursor.getString(_cursorIndexOfSolution);
                _item.setSolution(_tmpSolution);
                final String _tmpDcDate;
                _tmpDcDate = _cursor.getString(_cursorIndexOfDcDate);
                _item.setDcDate(_tmpDcDate);
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfTarget);
                _item.setTarget(converters.parseTarget(_tmp_3));
                final byte[] _tmp_4;
                _tmp_4 = _cursor.getBlob(_cursorIndexOfCommandStack);
                // commandStack is stored as a blob and read with getBlob. Its byte layout is
                // whatever converters.deserialize expects.
                _item.setCommandStack(converters.deserialize(_tmp_4));
                final int _tmpAttempt;
                _tmpAttempt = _cursor.getInt(_cursorIndexOfAttempt);
                _item.setAttempt(_tmpAttempt);
                final int _tmpMistakesLimit;
                _tmpMistakesLimit = _cursor.getInt(_cursorIndexOfMistakesLimit);
                _item.setMistakesLimit(_tmpMistakesLimit);
                final int _tmpMistakesCount;
                _tmpMistakesCount = _cursor.getInt(_cursorIndexOfMistakesCount);
                _item.setMistakesCount(_tmpMistakesCount);
                final long _tmpMistakesCountAll;
                // getInt already limits the value to the int range, so widening it to long and
                // casting back keeps exactly that value. The same holds for every counter read
                // this way below.
                _tmpMistakesCountAll = _cursor.getInt(_cursorIndexOfMistakesCountAll);
                _item.setMistakesCountAll((int)_tmpMistakesCountAll);
                final int _tmpScore;
                _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                _item.setScore(_tmpScore);
                final long _tmpScoreTime;
                _tmpScoreTime = _cursor.getLong(_cursorIndexOfScoreTime);
                _item.setScoreTime(_tmpScoreTime);
                final String _tmpTrendId;
                _tmpTrendId = _cursor.getString(_cursorIndexOfTrendId);
                _item.setTrendId(_tmpTrendId);
                final String _tmpTrendValue;
                _tmpTrendValue = _cursor.getString(_cursorIndexOfTrendValue);
                _item.setTrendValue(_tmpTrendValue);
                final long _tmpHintsUsed;
                _tmpHintsUsed = _cursor.getInt(_cursorIndexOfRowMistakes);
                _item.setRowMistakes((int)_tmpHintsUsed);
                final long _tmpHintsEnded;
                _tmpHintsEnded = _cursor.getInt(_cursorIndexOfColumnHits);
                _item.setColumnHits((int)_tmpHintsEnded);
                final long _tmpHintsZero;
                _tmpHintsZero = _cursor.getInt(_cursorIndexOfSectorMistakes);
                _item.setSectorMistakes((int)_tmpHintsZero);
                final long _tmpHintsAdd;
                _tmpHintsAdd = _cursor.getInt(_cursorIndexOfRowHits);
                _item.setRowHits((int)_tmpHintsAdd);
                final long _tmpPauses;
                _tmpPauses = _cursor.getInt(_cursorIndexOfSectorHits);
                _item.setAttempts((int)_tmpPauses);
                final long _tmpErases;
                _tmpErases = _cursor.getInt(_cursorIndexOfEraseCount);
                _item.setEraseCount((int)_tmpErases);
                final long _tmpUndoes;
                _tmpUndoes = _cursor.getInt(_cursorIndexOfFillCount);
                _item.setFillCount((int)_tmpUndoes);
                final long _tmpNotesFilled;
                _tmpNotesFilled = _cursor.getInt(_cursorIndexOfUndoCount);
                _item.setUndoCount((int)_tmpNotesFilled);
                final long _tmpMisclicks;
                _tmpMisclicks = _cursor.getInt(_cursorIndexOfNoteCount);
                _item.setNoteCount((int)_tmpMisclicks);
                final long _tmpPencilOn;
                _tmpPencilOn = _cursor.getInt(_cursorIndexOfCheckCount);
                _item.setCheckCount((int)_tmpPencilOn);
                final long _tmpPencilOff;
                _tmpPencilOff = _cursor.getInt(_cursorIndexOfRedoCount);
                _item.setRedoCount((int)_tmpPencilOff);
                final long _tmpRewardedCancel;
                _tmpRewardedCancel = _cursor.getInt(_cursorIndexOfWrongCount);
                _item.setWrongCount((int)_tmpRewardedCancel);
                final long _tmpRewardedWatch;
                _tmpRewardedWatch = _cursor.getInt(_cursorIndexOfGainedHints);
                _item.setHintsUsed((int)_tmpRewardedWatch);
                final long _tmpFlagCount;
                _tmpFlagCount = _cursor.getInt(_cursorIndexOfFlagCount);
                _item.setFlagCount((int)_tmpFlagCount);
                final long _tmpRowCount;
                _tmpRowCount = _cursor.getInt(_cursorIndexOfRowCount);
                _item.setRowCount((int)_tmpRowCount);
                final long _tmpZoomFieldAmount;
                _tmpZoomFieldAmount = _cursor.getInt(_cursorIndexOfSectorCount);
                _item.setSectorCount((int)_tmpZoomFieldAmount);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement returned to Room's pool even when mapping
            // throws. The statement must not be used after release.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Nothing is inserted. This returns the shortest time among completed rows with no dcDate,
     * seasonId 0 and the given complexity. It skips times below 1000 and the row whose id equals
     * hintsUsed. For times 800, 1500 and 2000, with the 1500 row's id passed in, the result is
     * 2000. With no candidate row it returns 0.
     */
    @Override
    public long insertByNameAndValue(String type, int hintsUsed) {
        final String _sql = "SELECT time FROM SudokuGame WHERE complexity = ? AND dcDate IS NULL AND seasonId = 0 AND state = 'COMPLETED' AND time >= 1000 AND id != ? ORDER BY time ASC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // A null type binds NULL, and complexity = NULL is never true, so a null type always ends
        // in the 0 fallback.
        if (type == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, type);
        }
        // The second placeholder is compared with id, so hintsUsed here names the row to exclude,
        // not a hints column.
        _statement.bindLong(2, hintsUsed);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0L;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Emits SUM(score) for completed rows with no dcDate, seasonId 0 and the given complexity; it
     * is not a count. Scores 100, 250 and 0 give 350. With no matching rows the Maybe completes
     * without a value instead of emitting 0.
     */
    @Override
    public Maybe<Integer> countByType(String type) {
        final String _sql = "SELECT SUM(score) FROM SudokuGame WHERE dcDate IS NULL AND seasonId = 0 AND state = 'COMPLETED' AND complexity = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (type == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, type);
        }
        // The statement is bound once here, and every subscription reruns it with that argument.
        // It goes back to Room's pool only when the callable is garbage collected and finalize
        // runs, not after each query.
        return Maybe.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Integer _result;
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        // SUM over no rows gives one NULL row. Returning null from the callable
                        // makes Maybe.fromCallable complete empty.
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Counts rows in state COMPLETED or INTERRUPTED with no dcDate, seasonId 0 and the given
     * complexity. COUNT(*) always produces one non-null row, so this Maybe always emits a value,
     * and 0 when nothing matches. The null branches below do not fire for this query.
     */
    @Override
    public Maybe<Integer> countByStatus(String type) {
        final String _sql = "SELECT COUNT(*) FROM SudokuGame WHERE dcDate IS NULL AND seasonId = 0 AND state IN ('COMPLETED','INTERRUPTED') AND complexity = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (type == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, type);
        }
        return Maybe.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Integer _result;
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Nothing is deleted here. This returns SUM(score) over completed rows with no dcDate,
     * seasonId 0 and the given complexity. With no matching rows SQL SUM yields a single NULL row,
     * and getInt reads NULL as 0. Callers therefore cannot tell "no games" from a total of 0. The
     * sum is read with getInt, so only the int range is kept.
     */
    @Override
    public int deleteByName(String type) {
        final String _sql = "SELECT SUM(score) FROM SudokuGame WHERE dcDate IS NULL AND seasonId = 0 AND state = 'COMPLETED' AND complexity = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (type == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, type);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts rows with a dcDate in state COMPLETED or INTERRUPTED, regardless of seasonId. As with
     * every COUNT(*) here, the Maybe always emits a value.
     */
    @Override
    public Maybe<Integer> countRows() {
        final String _sql = "SELECT COUNT(*) FROM SudokuGame WHERE dcDate IS NOT NULL AND state IN ('COMPLETED','INTERRUPTED')";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Maybe.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Integer _result;
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Nothing is deleted here either. It returns the number of rows that have a dcDate and are
     * COMPLETED or INTERRUPTED, whatever their seasonId. COUNT(*) always yields one row, so the 0
     * fallback only covers an empty cursor.
     */
    @Override
    public int deleteAll() {
        final String _sql = "SELECT COUNT(*) FROM SudokuGame WHERE dcDate IS NOT NULL AND state IN ('COMPLETED','INTERRUPTED')";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts completed rows with a dcDate and seasonId 0 whose lastPlayed is strictly greater than
     * limit. A row with lastPlayed equal to limit is left out. It always emits a value, and 0 when
     * none match.
     */
    @Override
    public Maybe<Integer> countSince(long limit) {
        final String _sql = "SELECT COUNT(*) FROM SudokuGame WHERE seasonId = 0 AND dcDate IS NOT NULL AND state = 'COMPLETED' AND lastPlayed > ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // limit is bound when countSince is called, not on subscription. A Maybe that is held and
        // subscribed later still uses the original value.
        _statement.bindLong(1, limit);
        return Maybe.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Integer _result;
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Total time of completed rows with no dcDate, seasonId 0 and the given complexity. It is read
     * with getLong, so large totals keep the long range. With no matching rows the sum is NULL,
     * which getLong reads as 0.
     */
    @Override
    public long sumTimeByComplexity(String type) {
        final String _sql = "SELECT SUM(time) FROM SudokuGame WHERE dcDate IS NULL AND seasonId = 0 AND state = 'COMPLETED' AND complexity = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (type == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, type);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0L;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Uses the same row mapping as listByName but runs when the Single is subscribed. It keeps
     * every state except INTERRUPTED. It sorts by dcDate descending as text, so the order follows
     * string comparison of the stored values. With no match the Single emits an empty list,
     * because the callable never returns null.
     */
    @Override
    public Single<List<GameMulti>> listAllByName(String type) {
        final String _sql = "SELECT * FROM SudokuGame WHERE dcDate like ? AND state != 'INTERRUPTED' ORDER BY dcDate DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (type == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, type);
        }
        // The cursor is closed after each run, and the statement is released only in finalize. A
        // resubscription therefore reruns the same bound query.
        return RxRoom.createSingle(new Callable<List<GameMulti>>() {
            @Override
            public List<GameMulti> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Same column list and checks as listByName. Keep the two in step when the
                    // table changes, because each maps rows independently.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
                    final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
                    final int _cursorIndexOfComplexity = CursorUtil.getColumnIndexOrThrow(_cursor, "complexity");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfLastPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayed");
                    final int _cursorIndexOfHintsLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsLeft");
                    final int _cursorIndexOfCells = CursorUtil.getColumnIndexOrThrow(_cursor, "cells");
                    final int _cursorIndexOfSolution = CursorUtil.getColumnIndexOrThrow(_cursor, "solution");
                    final int _cursorIndexOfDcDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dcDate");
                    final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
                    final int _cursorIndexOfCommandStack = CursorUtil.getColumnIndexOrThrow(_cursor, "commandStack");
                    final int _cursorIndexOfAttempt = CursorUtil.getColumnIndexOrThrow(_cursor, "attempt");
                    final int _cursorIndexOfMistakesLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "mistakesLimit");
                    final int _cursorIndexOfMistakesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "mistakesCount");
                    final int _cursorIndexOfMistakesCountAll = CursorUtil.getColumnIndexOrThrow(_cursor, "mistakesCountAll");
                    final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
                    final int _cursorIndexOfScoreTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreTime");
                    final int _cursorIndexOfTrendId = CursorUtil.getColumnIndexOrThrow(_cursor, "trendId");
                    final int _cursorIndexOfTrendValue = CursorUtil.getColumnIndexOrThrow(_cursor, "trendValue");
                    final int _cursorIndexOfRowMistakes = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsUsed");
                    final int _cursorIndexOfColumnHits = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsEnded");
                    final int _cursorIndexOfSectorMistakes = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsZero");
                    final int _cursorIndexOfRowHits = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsAdd");
                    final int _cursorIndexOfSectorHits = CursorUtil.getColumnIndexOrThrow(_cursor, "pauses");
                    final int _cursorIndexOfEraseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "erases");
                    final int _cursorIndexOfFillCount = CursorUtil.getColumnIndexOrThrow(_cursor, "undoes");
                    final int _cursorIndexOfUndoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notesFilled");
                    final int _cursorIndexOfNoteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "misclicks");
                    final int _cursorIndexOfCheckCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pencilOn");
                    final int _cursorIndexOfRedoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pencilOff");
                    final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardedCancel");
                    final int _cursorIndexOfGainedHints = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardedWatch");
                    final int _cursorIndexOfFlagCount = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfClicks");
                    final int _cursorIndexOfRowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfClicksFi");
                    final int _cursorIndexOfSectorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "zoomFieldAmount");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final List<GameMulti> _result = new ArrayList<GameMulti>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        // Same construction order as listByName: type goes to the constructor, and
                        // all other columns are set afterwards.
                        final GameMulti _item = new GameMulti(_tmpType);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setGameId(_tmpId);
                        final int _tmpSeasonId;
                        _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
                        _item.seasonId = _tmpSeasonId;
                        final int _tmpLevelId;
                        _tmpLevelId = _cursor.getInt(_cursorIndexOfLevelId);
                        _item.setLevelId(_tmpLevelId);
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfComplexity);
                        _item.setDifficulty(converters.parseComplexity(_tmp));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfState);
                        _item.setState(converters.parseState(_tmp_1));
                        final long _tmpTimeSpent;
                        _tmpTimeSpent = _cursor.getLong(_cursorIndexOfTime);
                        _item.setTimeSpent(_tmpTimeSpent);
                        final long _tmpLastPlayed;
                        _tmpLastPlayed = _cursor.getLong(_cursorIndexOfLastPlayed);
                        _item.setLastPlayed(_tmpLastPlayed);
                        final int _tmpHintsLeft;
                        _tmpHintsLeft = _cursor.getInt(_cursorIndexOfHintsLeft);
                        _item.setHintsLeft(_tmpHintsLeft);
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfCells);
                        _item.setBoard(cellsConverter.decode(_tmp_2));
                        final String _tmpSolution;
                        _tmpSolution = _cursor.getString(_cursorIndexOfSolution);
                        _item.setSolution(_tmpSolution);
                        final String _tmpDcDate;
                        _tmpDcDate = _cursor.getString(_cursorIndexOfDcDate);
                        _item.setDcDate(_tmpDcDate);
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfTarget);
                        _item.setTarget(converters.parseTarget(_tmp_3));
                        final byte[] _tmp_4;
                        _tmp_4 = _cursor.getBlob(_cursorIndexOfCommandStack);
                        _item.setCommandStack(converters.deserialize(_tmp_4));
                        final int _tmpAttempt;
                        _tmpAttempt = _cursor.getInt(_cursorIndexOfAttempt);
                        _item.setAttempt(_tmpAttempt);
                        final int _tmpMistakesLimit;
                        _tmpMistakesLimit = _cursor.getInt(_cursorIndexOfMistakesLimit);
                        _item.setMistakesLimit(_tmpMistakesLimit);
                        final int _tmpMistakesCount;
                        _tmpMistakesCount = _cursor.getInt(_cursorIndexOfMistakesCount);
                        _item.setMistakesCount(_tmpMistakesCount);
                        final long _tmpMistakesCountAll;
                        _tmpMistakesCountAll = _cursor.getInt(_cursorIndexOfMistakesCountAll);
                        _item.setMistakesCountAll((int)_tmpMistakesCountAll);
                        final int _tmpScore;
                        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                        _item.setScore(_tmpScore);
                        final long _tmpScoreTime;
                        _tmpScoreTime = _cursor.getLong(_cursorIndexOfScoreTime);
                        _item.setScoreTime(_tmpScoreTime);
                        final String _tmpTrendId;
                        _tmpTrendId = _cursor.getString(_cursorIndexOfTrendId);
                        _item.setTrendId(_tmpTrendId);
                        final String _tmpTrendValue;
                        _tmpTrendValue = _cursor.getString(_cursorIndexOfTrendValue);
                        _item.setTrendValue(_tmpTrendValue);
                        final long _tmpHintsUsed;
                        // As in listByName, the column read here is hintsUsed and it feeds
                        // setRowMistakes. The mappings that follow pair columns and setters the
                        // same way.
                        _tmpHintsUsed = _cursor.getInt(_cursorIndexOfRowMistakes);
                        _item.setRowMistakes((int)_tmpHintsUsed);
                        final long _tmpHintsEnded;
                        _tmpHintsEnded = _cursor.getInt(_cursorIndexOfColumnHits);
                        _item.setColumnHits((int)_tmpHintsEnded);
                        final long _tmpHintsZero;
                        _tmpHintsZero = _cursor.getInt(_cursorIndexOfSectorMistakes);
                        _item.setSectorMistakes((int)_tmpHintsZero);
                        final long _tmpHintsAdd;
                        _tmpHintsAdd = _cursor.getInt(_cursorIndexOfRowHits);
                        _item.setRowHits((int)_tmpHintsAdd);
                        final long _tmpPauses;
                        _tmpPauses = _cursor.getInt(_cursorIndexOfSectorHits);
                        _item.setAttempts((int)_tmpPauses);
                        final long _tmpErases;
                        _tmpErases = _cursor.getInt(_cursorIndexOfEraseCount);
                        _item.setEraseCount((int)_tmpErases);
                        final long _tmpUndoes;
                        _tmpUndoes = _cursor.getInt(_cursorIndexOfFillCount);
                        _item.setFillCount((int)_tmpUndoes);
                        final long _tmpNotesFilled;
                        _tmpNotesFilled = _cursor.getInt(_cursorIndexOfUndoCount);
                        _item.setUndoCount((int)_tmpNotesFilled);
                        final long _tmpMisclicks;
                        _tmpMisclicks = _cursor.getInt(_cursorIndexOfNoteCount);
                        _item.setNoteCount((int)_tmpMisclicks);
                        final long _tmpPencilOn;
                        _tmpPencilOn = _cursor.getInt(_cursorIndexOfCheckCount);
                        _item.setCheckCount((int)_tmpPencilOn);
                        final long _tmpPencilOff;
                        _tmpPencilOff = _cursor.getInt(_cursorIndexOfRedoCount);
                        _item.setRedoCount((int)_tmpPencilOff);
                        final long _tmpRewardedCancel;
                        _tmpRewardedCancel = _cursor.getInt(_cursorIndexOfWrongCount);
                        _item.setWrongCount((int)_tmpRewardedCancel);
                        final long _tmpRewardedWatch;
                        _tmpRewardedWatch = _cursor.getInt(_cursorIndexOfGainedHints);
                        _item.setHintsUsed((int)_tmpRewardedWatch);
                        final long _tmpFlagCount;
                        _tmpFlagCount = _cursor.getInt(_cursorIndexOfFlagCount);
                        _item.setFlagCount((int)_tmpFlagCount);
                        final long _tmpRowCount;
                        _tmpRowCount = _cursor.getInt(_cursorIndexOfRowCount);
                        _item.setRowCount((int)_tmpRowCount);
                        final long _tmpZoomFieldAmount;
                        _tmpZoomFieldAmount = _cursor.getInt(_cursorIndexOfSectorCount);
                        _item.setSectorCount((int)_tmpZoomFieldAmount);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns SUM(time), the same query as sumTimeByComplexity, not a maximum. Unlike that method,
     * a set with no matching rows gives an empty Maybe rather than 0.
     */
    @Override
    public Maybe<Long> maxByName(String type) {
        final String _sql = "SELECT SUM(time) FROM SudokuGame WHERE dcDate IS NULL AND seasonId = 0 AND state = 'COMPLETED' AND complexity = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (type == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, type);
        }
        return Maybe.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                final Long _result;
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        final Long _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            // getLong keeps the full long range of the summed time.
                            _tmp = _cursor.getLong(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

}
