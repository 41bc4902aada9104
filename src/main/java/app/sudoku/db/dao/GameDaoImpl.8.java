package app.sudoku.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.board.codec.SaveCodec;
import app.storage.SaveConverter;
import app.level.config.GameMulti;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO over the SudokuGame table. removeByName, findByLevel and countSync query on the calling
 * thread. The other methods return Rx types that do nothing until subscribed and rerun their work
 * on every subscription.
 */
public final class GameDaoImpl implements GameRecordDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<GameMulti> __insertionAdapterOfGameMulti;
    public final EntityDeletionOrUpdateAdapter<GameMulti> __updateAdapterOfGameMulti;
    public final SharedSQLiteStatement __preparedStmtOfDeleteByComplexity;
    /**
     * One converter instance of each kind per DAO. Every row mapper and the Rx callables decode
     * through these.
     */
    public final SaveConverter __converters = new SaveConverter();
    public final SaveCodec __cellsConverter = new SaveCodec();

    /**
     * Synchronous count of completed games with seasonId 0 and the given complexity. Nothing is
     * removed; the only statement run is a SELECT.
     */
    @Override
    public int removeByName(String complexity) {
        final String _sql = "SELECT COUNT(*) FROM SudokuGame WHERE seasonId = 0 AND state = 'COMPLETED' AND complexity = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null complexity binds SQL NULL, and "complexity = NULL" is never true, so the count is
        // then 0, not the number of rows with no complexity.
        if (complexity == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, complexity);
        }
        // Throws when the caller runs in a coroutine context inherited from a suspending
        // transaction, where this blocking query may not run.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // A COUNT(*) query always gives one row, so the 0 fallback only covers an empty
            // cursor.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // Cursor and pooled statement are released on every path, including a throwing query.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts games with seasonId 0, no dcDate, and state completed or interrupted, for one
     * complexity. A null name binds NULL and matches no rows, so the Maybe emits 0.
     */
    @Override
    public Maybe<Integer> countLike(String name) {
        final String _sql = "SELECT COUNT(*) FROM SudokuGame WHERE dcDate IS NULL AND seasonId = 0 AND state IN ('COMPLETED','INTERRUPTED') AND complexity = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        // Arguments are bound now, when countLike is called; the query itself runs later, once per
        // subscription, on the subscribing thread.
        return Maybe.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The same bound statement is reused by every subscription, so each run sees the
                // value passed to countLike.
                final Cursor _cursor = DBUtil.query(GameDaoImpl.getDatabase(GameDaoImpl.this), _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        // COUNT(*) always returns exactly one non-null row, so these null branches
                        // are not reached for this query. If the callable did return null, the
                        // Maybe would complete empty instead of emitting.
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

            // The statement is returned to Room's query pool only when this callable is
            // garbage-collected, so a Maybe that is kept alive keeps the statement reserved.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Like countLike, but only completed games, and only those whose lastPlayed is strictly
     * greater than the second argument. With 1000, a game last played at 1000 is left out and one
     * at 1001 is counted.
     */
    @Override
    public Maybe<Integer> countWith(String complexity, long percent) {
        final String _sql = "SELECT COUNT(*) FROM SudokuGame WHERE seasonId = 0 AND dcDate IS NULL AND state = 'COMPLETED' AND complexity = ? AND lastPlayed > ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (complexity == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, complexity);
        }
        _argIndex = 2;
        // The long is bound as given, with no conversion, and compared directly against
        // lastPlayed.
        _statement.bindLong(_argIndex, percent);
        return Maybe.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(GameDaoImpl.getDatabase(GameDaoImpl.this), _statement, false, null);
                try {
                    final Integer _result;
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

            // Released only on garbage collection of the callable, as in countLike.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Games in any state other than the three listed, with no dcDate, in the season given by id,
     * newest lastPlayed first. id is matched against seasonId, not the row id or levelId.
     */
    @Override
    public Single<List<GameMulti>> listByLevel(int id) {
        final String _sql = "SELECT * FROM SudokuGame WHERE dcDate IS NULL AND state NOT IN ('COMPLETED','INTERRUPTED','INVALID') AND seasonId = ? ORDER BY lastPlayed DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // RxRoom.createSingle errors when the callable returns null. This callable always returns
        // a list, empty when nothing matches, so the Single fails only if the query or a converter
        // throws.
        return RxRoom.createSingle(new Callable<List<GameMulti>>() {
            @Override
            public List<GameMulti> call() throws Exception {
                final Cursor _cursor = DBUtil.query(GameDaoImpl.getDatabase(GameDaoImpl.this), _statement, false, null);
                try {
                    // Indexes are resolved once per query by name, so the column order of SELECT *
                    // does not matter. A missing column throws here, before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
                    final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
                    final int _cursorIndexOfComplexity = CursorUtil.getColumnIndexOrThrow(_cursor, "complexity");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfTimeSpent = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfLastPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayed");
                    final int _cursorIndexOfHintsLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsLeft");
                    final int _cursorIndexOfBoard = CursorUtil.getColumnIndexOrThrow(_cursor, "cells");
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
                    // Columns and setters are paired by this list, not by matching names.
                    // "hintsUsed" feeds setRowMistakes, and further down "rewardedWatch" feeds
                    // setHintsUsed. The same pairing is repeated in all three row mappers of this
                    // class, so a change here must be made in all three, or one row will load
                    // differently depending on which query read it.
                    final int _cursorIndexOfRowMistakes = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsUsed");
                    final int _cursorIndexOfColumnHits = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsEnded");
                    final int _cursorIndexOfSectorMistakes = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsZero");
                    final int _cursorIndexOfRowHits = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsAdd");
                    final int _cursorIndexOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "pauses");
                    final int _cursorIndexOfEraseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "erases");
                    final int _cursorIndexOfFillCount = CursorUtil.getColumnIndexOrThrow(_cursor, "undoes");
                    final int _cursorIndexOfUndoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notesFilled");
                    final int _cursorIndexOfNoteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "misclicks");
                    final int _cursorIndexOfCheckCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pencilOn");
                    final int _cursorIndexOfRedoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pencilOff");
                    final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardedCancel");
                    final int _cursorIndexOfHintsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardedWatch");
                    final int _cursorIndexOfFlagCount = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfClicks");
                    final int _cursorIndexOfRowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfClicksFi");
                    final int _cursorIndexOfSectorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "zoomFieldAmount");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    // getCount presizes the list to the row count. A fresh cursor sits before the
                    // first row, so moveToNext visits each row exactly once.
                    final List<GameMulti> _result = new ArrayList<GameMulti>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final GameMulti _item;
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        // type is the constructor argument, so it is read first. Every other field
                        // is set afterwards through a setter, except seasonId, which is written to
                        // the field directly.
                        _item = new GameMulti(_tmpType);
                        final int _tmpId;
                        // getInt and getLong on an Android cursor return 0 for a NULL column, so
                        // numeric NULLs load as 0 rather than failing.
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
                        // complexity, state and target are stored as text and turned into values
                        // by SaveConverter. Their handling of null or unknown text is up to those
                        // parsers.
                        _item.setDifficulty(GameDaoImpl.getConverters(GameDaoImpl.this).parseComplexity(_tmp));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfState);
                        _item.setState(GameDaoImpl.getConverters(GameDaoImpl.this).parseState(_tmp_1));
                        final long _tmpTimeSpent;
                        _tmpTimeSpent = _cursor.getLong(_cursorIndexOfTimeSpent);
                        _item.setTimeSpent(_tmpTimeSpent);
                        final long _tmpLastPlayed;
                        _tmpLastPlayed = _cursor.getLong(_cursorIndexOfLastPlayed);
                        _item.setLastPlayed(_tmpLastPlayed);
                        final int _tmpHintsLeft;
                        _tmpHintsLeft = _cursor.getInt(_cursorIndexOfHintsLeft);
                        _item.setHintsLeft(_tmpHintsLeft);
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfBoard);
                        // cells text is decoded by SaveCodec. commandStack is read as a blob for
                        // SaveConverter.deserialize. solution and dcDate stay plain strings.
                        _item.setBoard(GameDaoImpl.getCellsConverter(GameDaoImpl.this).decode(_tmp_2));
                        final String _tmpSolution;
                        _tmpSolution = _cursor.getString(_cursorIndexOfSolution);
                        _item.setSolution(_tmpSolution);
                        final String _tmpDcDate;
                        _tmpDcDate = _cursor.getString(_cursorIndexOfDcDate);
                        _item.setDcDate(_tmpDcDate);
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfTarget);
                        _item.setTarget(GameDaoImpl.getConverters(GameDaoImpl.this).parseTarget(_tmp_3));
                        final byte[] _tmp_4;
                        _tmp_4 = _cursor.getBlob(_cursorIndexOfCommandStack);
                        _item.setCommandStack(GameDaoImpl.getConverters(GameDaoImpl.this).deserialize(_tmp_4));
                        final int _tmpAttempt;
                        _tmpAttempt = _cursor.getInt(_cursorIndexOfAttempt);
                        _item.setAttempt(_tmpAttempt);
                        final int _tmpMistakesLimit;
                        _tmpMistakesLimit = _cursor.getInt(_cursorIndexOfMistakesLimit);
                        _item.setMistakesLimit(_tmpMistakesLimit);
                        final int _tmpMistakesCount;
                        _tmpMistakesCount = _cursor.getInt(_cursorIndexOfMistakesCount);
                        _item.setMistakesCount(_tmpMistakesCount);
                        final int _tmpMistakesCountAll;
                        _tmpMistakesCountAll = _cursor.getInt(_cursorIndexOfMistakesCountAll);
                        _item.setMistakesCountAll(_tmpMistakesCountAll);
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
                        final int _tmpRowMistakes;
                        _tmpRowMistakes = _cursor.getInt(_cursorIndexOfRowMistakes);
                        _item.setRowMistakes(_tmpRowMistakes);
                        final int _tmpColumnHits;
                        _tmpColumnHits = _cursor.getInt(_cursorIndexOfColumnHits);
                        _item.setColumnHits(_tmpColumnHits);
                        final int _tmpSectorMistakes;
                        _tmpSectorMistakes = _cursor.getInt(_cursorIndexOfSectorMistakes);
                        _item.setSectorMistakes(_tmpSectorMistakes);
                        final int _tmpRowHits;
                        _tmpRowHits = _cursor.getInt(_cursorIndexOfRowHits);
                        _item.setRowHits(_tmpRowHits);
                        final int _tmpAttempts;
                        _tmpAttempts = _cursor.getInt(_cursorIndexOfAttempts);
                        _item.setAttempts(_tmpAttempts);
                        final int _tmpEraseCount;
                        _tmpEraseCount = _cursor.getInt(_cursorIndexOfEraseCount);
                        _item.setEraseCount(_tmpEraseCount);
                        final int _tmpFillCount;
                        _tmpFillCount = _cursor.getInt(_cursorIndexOfFillCount);
                        _item.setFillCount(_tmpFillCount);
                        final int _tmpUndoCount;
                        _tmpUndoCount = _cursor.getInt(_cursorIndexOfUndoCount);
                        _item.setUndoCount(_tmpUndoCount);
                        final int _tmpNoteCount;
                        _tmpNoteCount = _cursor.getInt(_cursorIndexOfNoteCount);
                        _item.setNoteCount(_tmpNoteCount);
                        final int _tmpCheckCount;
                        _tmpCheckCount = _cursor.getInt(_cursorIndexOfCheckCount);
                        _item.setCheckCount(_tmpCheckCount);
                        final int _tmpRedoCount;
                        _tmpRedoCount = _cursor.getInt(_cursorIndexOfRedoCount);
                        _item.setRedoCount(_tmpRedoCount);
                        final int _tmpWrongCount;
                        _tmpWrongCount = _cursor.getInt(_cursorIndexOfWrongCount);
                        _item.setWrongCount(_tmpWrongCount);
                        final int _tmpHintsUsed;
                        _tmpHintsUsed = _cursor.getInt(_cursorIndexOfHintsUsed);
                        _item.setHintsUsed(_tmpHintsUsed);
                        final int _tmpFlagCount;
                        _tmpFlagCount = _cursor.getInt(_cursorIndexOfFlagCount);
                        _item.setFlagCount(_tmpFlagCount);
                        final int _tmpRowCount;
                        _tmpRowCount = _cursor.getInt(_cursorIndexOfRowCount);
                        _item.setRowCount(_tmpRowCount);
                        final int _tmpSectorCount;
                        _tmpSectorCount = _cursor.getInt(_cursorIndexOfSectorCount);
                        _item.setSectorCount(_tmpSectorCount);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Statement released on garbage collection of the callable; each subscription reruns
            // the query with the id bound above.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Most recent completed game with seasonId 0, other than the game whose id is given. Runs
     * synchronously on the calling thread and returns null when there is no such game.
     */
    @Override
    public GameMulti findByLevel(int id) {
        // ORDER BY lastPlayed DESC with LIMIT 1 keeps only the latest game. When two games share a
        // lastPlayed value, SQLite picks one in no specified order.
        final String _sql = "SELECT * FROM SudokuGame WHERE id != ? AND seasonId = 0 AND state = 'COMPLETED' ORDER BY lastPlayed DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
            final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
            final int _cursorIndexOfComplexity = CursorUtil.getColumnIndexOrThrow(_cursor, "complexity");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfTimeSpent = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfLastPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayed");
            final int _cursorIndexOfHintsLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsLeft");
            final int _cursorIndexOfBoard = CursorUtil.getColumnIndexOrThrow(_cursor, "cells");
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
            // Same column-to-setter pairing as in listByLevel; "hintsUsed" goes to setRowMistakes
            // here too, and the three mappers must stay identical.
            final int _cursorIndexOfRowMistakes = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsUsed");
            final int _cursorIndexOfColumnHits = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsEnded");
            final int _cursorIndexOfSectorMistakes = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsZero");
            final int _cursorIndexOfRowHits = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsAdd");
            final int _cursorIndexOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "pauses");
            final int _cursorIndexOfEraseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "erases");
            final int _cursorIndexOfFillCount = CursorUtil.getColumnIndexOrThrow(_cursor, "undoes");
            final int _cursorIndexOfUndoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notesFilled");
            final int _cursorIndexOfNoteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "misclicks");
            final int _cursorIndexOfCheckCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pencilOn");
            final int _cursorIndexOfRedoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pencilOff");
            final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardedCancel");
            final int _cursorIndexOfHintsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardedWatch");
            final int _cursorIndexOfFlagCount = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfClicks");
            final int _cursorIndexOfRowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfClicksFi");
            final int _cursorIndexOfSectorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "zoomFieldAmount");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final GameMulti _result;
            // At most one row can come back. When there is none, the method returns null instead
            // of throwing, so callers must handle null.
            if(_cursor.moveToFirst()) {
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _result = new GameMulti(_tmpType);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setGameId(_tmpId);
                final int _tmpSeasonId;
                _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
                _result.seasonId = _tmpSeasonId;
                final int _tmpLevelId;
                _tmpLevelId = _cursor.getInt(_cursorIndexOfLevelId);
                _result.setLevelId(_tmpLevelId);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfComplexity);
                _result.setDifficulty(__converters.parseComplexity(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfState);
                _result.setState(__converters.parseState(_tmp_1));
                final long _tmpTimeSpent;
                _tmpTimeSpent = _cursor.getLong(_cursorIndexOfTimeSpent);
                _result.setTimeSpent(_tmpTimeSpent);
                final long _tmpLastPlayed;
                _tmpLastPlayed = _cursor.getLong(_cursorIndexOfLastPlayed);
                _result.setLastPlayed(_tmpLastPlayed);
                final int _tmpHintsLeft;
                _tmpHintsLeft = _cursor.getInt(_cursorIndexOfHintsLeft);
                _result.setHintsLeft(_tmpHintsLeft);
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfBoard);
                _result.setBoard(__cellsConverter.decode(_tmp_2));
                final String _tmpSolution;
                _tmpSolution = _cursor.getString(_cursorIndexOfSolution);
                _result.setSolution(_tmpSolution);
                final String _tmpDcDate;
                _tmpDcDate = _cursor.getString(_cursorIndexOfDcDate);
                _result.setDcDate(_tmpDcDate);
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfTarget);
                _result.setTarget(__converters.parseTarget(_tmp_3));
                final byte[] _tmp_4;
                _tmp_4 = _cursor.getBlob(_cursorIndexOfCommandStack);
                _result.setCommandStack(__converters.deserialize(_tmp_4));
                final int _tmpAttempt;
                _tmpAttempt = _cursor.getInt(_cursorIndexOfAttempt);
                _result.setAttempt(_tmpAttempt);
                final int _tmpMistakesLimit;
                _tmpMistakesLimit = _cursor.getInt(_cursorIndexOfMistakesLimit);
                _result.setMistakesLimit(_tmpMistakesLimit);
                final int _tmpMistakesCount;
                _tmpMistakesCount = _cursor.getInt(_cursorIndexOfMistakesCount);
                _result.setMistakesCount(_tmpMistakesCount);
                final int _tmpMistakesCountAll;
                _tmpMistakesCountAll = _cursor.getInt(_cursorIndexOfMistakesCountAll);
                _result.setMistakesCountAll(_tmpMistakesCountAll);
                final int _tmpScore;
                _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                _result.setScore(_tmpScore);
                final long _tmpScoreTime;
                _tmpScoreTime = _cursor.getLong(_cursorIndexOfScoreTime);
                _result.setScoreTime(_tmpScoreTime);
                final String _tmpTrendId;
                _tmpTrendId = _cursor.getString(_cursorIndexOfTrendId);
                _result.setTrendId(_tmpTrendId);
                final String _tmpTrendValue;
                _tmpTrendValue = _cursor.getString(_cursorIndexOfTrendValue);
                _result.setTrendValue(_tmpTrendValue);
                final int _tmpRowMistakes;
                _tmpRowMistakes = _cursor.getInt(_cursorIndexOfRowMistakes);
                _result.setRowMistakes(_tmpRowMistakes);
                final int _tmpColumnHits;
                _tmpColumnHits = _cursor.getInt(_cursorIndexOfColumnHits);
                _result.setColumnHits(_tmpColumnHits);
                final int _tmpSectorMistakes;
                _tmpSectorMistakes = _cursor.getInt(_cursorIndexOfSectorMistakes);
                _result.setSectorMistakes(_tmpSectorMistakes);
                final int _tmpRowHits;
                _tmpRowHits = _cursor.getInt(_cursorIndexOfRowHits);
                _result.setRowHits(_tmpRowHits);
                final int _tmpAttempts;
                _tmpAttempts = _cursor.getInt(_cursorIndexOfAttempts);
                _result.setAttempts(_tmpAttempts);
                final int _tmpEraseCount;
                _tmpEraseCount = _cursor.getInt(_cursorIndexOfEraseCount);
                _result.setEraseCount(_tmpEraseCount);
                final int _tmpFillCount;
                _tmpFillCount = _cursor.getInt(_cursorIndexOfFillCount);
                _result.setFillCount(_tmpFillCount);
                final int _tmpUndoCount;
                _tmpUndoCount = _cursor.getInt(_cursorIndexOfUndoCount);
                _result.setUndoCount(_tmpUndoCount);
                final int _tmpNoteCount;
                _tmpNoteCount = _cursor.getInt(_cursorIndexOfNoteCount);
                _result.setNoteCount(_tmpNoteCount);
                final int _tmpCheckCount;
                _tmpCheckCount = _cursor.getInt(_cursorIndexOfCheckCount);
                _result.setCheckCount(_tmpCheckCount);
                final int _tmpRedoCount;
                _tmpRedoCount = _cursor.getInt(_cursorIndexOfRedoCount);
                _result.setRedoCount(_tmpRedoCount);
                final int _tmpWrongCount;
                _tmpWrongCount = _cursor.getInt(_cursorIndexOfWrongCount);
                _result.setWrongCount(_tmpWrongCount);
                final int _tmpHintsUsed;
                _tmpHintsUsed = _cursor.getInt(_cursorIndexOfHintsUsed);
                _result.setHintsUsed(_tmpHintsUsed);
                final int _tmpFlagCount;
                _tmpFlagCount = _cursor.getInt(_cursorIndexOfFlagCount);
                _result.setFlagCount(_tmpFlagCount);
                final int _tmpRowCount;
                _tmpRowCount = _cursor.getInt(_cursorIndexOfRowCount);
                _result.setRowCount(_tmpRowCount);
                final int _tmpSectorCount;
                _tmpSectorCount = _cursor.getInt(_cursorIndexOfSectorCount);
                _result.setSectorCount(_tmpSectorCount);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closed and released on every path, including a throwing converter while mapping the
            // row.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Binds endVal and startVal into the shared update statement and executes it once per
     * subscription.
     */
    @Override
    public Completable updateRange(int startVal, int endVal) {
        // Nothing runs until subscription, and each subscription binds and executes the update
        // again. The two ints are captured when updateRange is called, not when it runs.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = GameDaoImpl.getUpdateZoomStatement(GameDaoImpl.this).acquire();
                // The second argument fills the first placeholder.
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, endVal);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, startVal);
                // The update runs in its own transaction. setTransactionSuccessful is reached only
                // if executeUpdateDelete returns, so when the update throws, endTransaction rolls
                // it back and the Completable errors.
                GameDaoImpl.getDatabase(GameDaoImpl.this).beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    GameDaoImpl.getDatabase(GameDaoImpl.this).setTransactionSuccessful();
                    return null;
                } finally {
                    GameDaoImpl.getDatabase(GameDaoImpl.this).endTransaction();
                    // Handing the shared statement back happens on success and failure alike,
                    // after the transaction ends, so later calls can reuse it instead of creating
                    // a new one.
                    GameDaoImpl.getUpdateZoomStatement(GameDaoImpl.this).release(_stmt);
                }
            }
        });
    }

    @Override
    public Maybe<Long> sumAll() {
        // Sums time over completed games whose dcDate is set, the opposite dcDate filter from the
        // counts. The result is read as a long so totals beyond the int range are kept.
        final String _sql = "SELECT SUM(time) FROM SudokuGame WHERE dcDate IS NOT NULL AND state = 'COMPLETED'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Maybe.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // Runs on subscription on the subscribing thread; with no placeholders, every run
                // sees the same query.
                final Cursor _cursor = DBUtil.query(GameDaoImpl.getDatabase(GameDaoImpl.this), _statement, false, null);
                try {
                    final Long _result;
                    if (_cursor.moveToFirst()) {
                        final Long _tmp;
                        // SUM yields NULL when no row matches, so with no qualifying games the
                        // Maybe completes empty rather than emitting 0. With two matching games of
                        // time 120 and 300 it emits 420.
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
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

            // Statement released on garbage collection of the callable, as in the other Maybe
            // methods.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Completed games with seasonId 0 across every complexity. removeByName is the same count
     * limited to one complexity, so it never exceeds this one.
     */
    @Override
    public int countSync() {
        final String _sql = "SELECT COUNT(*) FROM SudokuGame WHERE seasonId = 0 AND state = 'COMPLETED'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) always gives one row; the 0 fallback only covers an empty cursor.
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
     * Completed games whose dcDate matches dc as a LIKE pattern. The caller supplies any % or _
     * wildcards; without them only equal text matches, with ASCII case ignored by SQLite's LIKE.
     */
    @Override
    public Single<List<GameMulti>> listOfName(String dc) {
        final String _sql = "SELECT * FROM SudokuGame WHERE dcDate like ? AND state = 'COMPLETED'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null dc binds NULL, and LIKE NULL matches nothing, so the list is empty. Rows with no
        // dcDate never match any pattern.
        if (dc == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, dc);
        }
        // Like listByLevel, the Single always emits a list, empty when nothing matches; it errors
        // only if the query or a converter throws.
        return RxRoom.createSingle(new Callable<List<GameMulti>>() {
            @Override
            public List<GameMulti> call() throws Exception {
                // Runs on subscription, on the subscribing thread, with the pattern bound when
                // listOfName was called.
                final Cursor _cursor = DBUtil.query(GameDaoImpl.getDatabase(GameDaoImpl.this), _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
                    final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
                    final int _cursorIndexOfComplexity = CursorUtil.getColumnIndexOrThrow(_cursor, "complexity");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfTimeSpent = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfLastPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayed");
                    final int _cursorIndexOfHintsLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsLeft");
                    final int _cursorIndexOfBoard = CursorUtil.getColumnIndexOrThrow(_cursor, "cells");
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
                    // Same column-to-setter pairing as the other two mappers; keep all three in
                    // step.
                    final int _cursorIndexOfRowMistakes = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsUsed");
                    final int _cursorIndexOfColumnHits = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsEnded");
                    final int _cursorIndexOfSectorMistakes = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsZero");
                    final int _cursorIndexOfRowHits = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsAdd");
                    final int _cursorIndexOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "pauses");
                    final int _cursorIndexOfEraseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "erases");
                    final int _cursorIndexOfFillCount = CursorUtil.getColumnIndexOrThrow(_cursor, "undoes");
                    final int _cursorIndexOfUndoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notesFilled");
                    final int _cursorIndexOfNoteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "misclicks");
                    final int _cursorIndexOfCheckCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pencilOn");
                    final int _cursorIndexOfRedoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pencilOff");
                    final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardedCancel");
                    final int _cursorIndexOfHintsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardedWatch");
                    final int _cursorIndexOfFlagCount = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfClicks");
                    final int _cursorIndexOfRowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfClicksFi");
                    final int _cursorIndexOfSectorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "zoomFieldAmount");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final List<GameMulti> _result = new ArrayList<GameMulti>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final GameMulti _item;
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        _item = new GameMulti(_tmpType);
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
                        _item.setDifficulty(GameDaoImpl.getConverters(GameDaoImpl.this).parseComplexity(_tmp));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfState);
                        _item.setState(GameDaoImpl.getConverters(GameDaoImpl.this).parseState(_tmp_1));
                        final long _tmpTimeSpent;
                        _tmpTimeSpent = _cursor.getLong(_cursorIndexOfTimeSpent);
                        _item.setTimeSpent(_tmpTimeSpent);
                        final long _tmpLastPlayed;
                        _tmpLastPlayed = _cursor.getLong(_cursorIndexOfLastPlayed);
                        _item.setLastPlayed(_tmpLastPlayed);
                        final int _tmpHintsLeft;
                        _tmpHintsLeft = _cursor.getInt(_cursorIndexOfHintsLeft);
                        _item.setHintsLeft(_tmpHintsLeft);
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfBoard);
                        _item.setBoard(GameDaoImpl.getCellsConverter(GameDaoImpl.this).decode(_tmp_2));
                        final String _tmpSolution;
                        _tmpSolution = _cursor.getString(_cursorIndexOfSolution);
                        _item.setSolution(_tmpSolution);
                        final String _tmpDcDate;
                        _tmpDcDate = _cursor.getString(_cursorIndexOfDcDate);
                        _item.setDcDate(_tmpDcDate);
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfTarget);
                        _item.setTarget(GameDaoImpl.getConverters(GameDaoImpl.this).parseTarget(_tmp_3));
                        final byte[] _tmp_4;
                        _tmp_4 = _cursor.getBlob(_cursorIndexOfCommandStack);
                        _item.setCommandStack(GameDaoImpl.getConverters(GameDaoImpl.this).deserialize(_tmp_4));
                        final int _tmpAttempt;
                        _tmpAttempt = _cursor.getInt(_cursorIndexOfAttempt);
                        _item.setAttempt(_tmpAttempt);
                        final int _tmpMistakesLimit;
                        _tmpMistakesLimit = _cursor.getInt(_cursorIndexOfMistakesLimit);
                        _item.setMistakesLimit(_tmpMistakesLimit);
                        final int _tmpMistakesCount;
                        _tmpMistakesCount = _cursor.getInt(_cursorIndexOfMistakesCount);
                        _item.setMistakesCount(_tmpMistakesCount);
                        final int _tmpMistakesCountAll;
                        _tmpMistakesCountAll = _cursor.getInt(_cursorIndexOfMistakesCountAll);
                        _item.setMistakesCountAll(_tmpMistakesCountAll);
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
                        final int _tmpRowMistakes;
                        _tmpRowMistakes = _cursor.getInt(_cursorIndexOfRowMistakes);
                        _item.setRowMistakes(_tmpRowMistakes);
                        final int _tmpColumnHits;
                        _tmpColumnHits = _cursor.getInt(_cursorIndexOfColumnHits);
                        _item.setColumnHits(_tmpColumnHits);
                        final int _tmpSectorMistakes;
                        _tmpSectorMistakes = _cursor.getInt(_cursorIndexOfSectorMistakes);
                        _item.setSectorMistakes(_tmpSectorMistakes);
                        final int _tmpRowHits;
                        _tmpRowHits = _cursor.getInt(_cursorIndexOfRowHits);
                        _item.setRowHits(_tmpRowHits);
                        final int _tmpAttempts;
                        _tmpAttempts = _cursor.getInt(_cursorIndexOfAttempts);
                        _item.setAttempts(_tmpAttempts);
                        final int _tmpEraseCount;
                        _tmpEraseCount = _cursor.getInt(_cursorIndexOfEraseCount);
                        _item.setEraseCount(_tmpEraseCount);
                        final int _tmpFillCount;
                        _tmpFillCount = _cursor.getInt(_cursorIndexOfFillCount);
                        _item.setFillCount(_tmpFillCount);
                        final int _tmpUndoCount;
                        _tmpUndoCount = _cursor.getInt(_cursorIndexOfUndoCount);
                        _item.setUndoCount(_tmpUndoCount);
                        final int _tmpNoteCount;
                        _tmpNoteCount = _cursor.getInt(_cursorIndexOfNoteCount);
                        _item.setNoteCount(_tmpNoteCount);
                        final int _tmpCheckCount;
                        _tmpCheckCount = _cursor.getInt(_cursorIndexOfCheckCount);
                        _item.setCheckCount(_tmpCheckCount);
                        final int _tmpRedoCount;
                        _tmpRedoCount = _cursor.getInt(_cursorIndexOfRedoCount);
                        _item.setRedoCount(_tmpRedoCount);
                        final int _tmpWrongCount;
                        _tmpWrongCount = _cursor.getInt(_cursorIndexOfWrongCount);
                        _item.setWrongCount(_tmpWrongCount);
                        final int _tmpHintsUsed;
                        _tmpHintsUsed = _cursor.getInt(_cursorIndexOfHintsUsed);
                        _item.setHintsUsed(_tmpHintsUsed);
                        final int _tmpFlagCount;
                        _tmpFlagCount = _cursor.getInt(_cursorIndexOfFlagCount);
                        _item.setFlagCount(_tmpFlagCount);
                        final int _tmpRowCount;
                        _tmpRowCount = _cursor.getInt(_cursorIndexOfRowCount);
                        _item.setRowCount(_tmpRowCount);
                        final int _tmpSectorCount;
                        _tmpSectorCount = _cursor.getInt(_cursorIndexOfSectorCount);
                        _item.setSectorCount(_tmpSectorCount);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Statement released only when the callable is garbage-collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
