package app.sudoku.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.storage.SaveConverter;
import app.board.codec.SaveCodec;
import app.level.config.GameMulti;

import j.b.m_2;
import java.util.concurrent.Callable;

/**
 * Room DAO for the SudokuGame table. Reads come in two forms: methods that return m_2 wrap a
 * Callable and run the query only when that Callable is called, while findNow, findOne, deleteNow
 * and insertGame query at once on the calling thread.
 */
public final class GameDaoImpl implements GameRecordDao {
    /**
     * Used by the row readers to turn stored text and blobs back into complexity, state, target
     * and command-stack values.
     */
    public final SaveConverter converters = new SaveConverter();
    /**
     * Decodes the text in the "cells" column into the board passed to setBoard.
     */
    public final SaveCodec cellsConverter = new SaveCodec();
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<GameMulti> __insertionAdapterOfGameMulti;
    public final EntityDeletionOrUpdateAdapter<GameMulti> __deletionOrUpdateAdapterOfGameMulti;
    /**
     * Shared prepared statement run by countTotal. It is acquired and released on every call, so
     * it is never held between calls.
     */
    public final SharedSQLiteStatement __preparedStmtOfInterruptStuckGames;

    /**
     * Counts rows with seasonId 0 and a non-null dcDate, in any state.
     */
    @Override
    public m_2<Integer> countRecords() {
        final String _sql = "SELECT COUNT(*) FROM SudokuGame WHERE seasonId = 0 AND dcDate IS NOT NULL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The statement is bound outside call(), so every run of this Callable reuses the same
        // query. It is not released after each run; release waits until finalize, so the statement
        // stays valid for as long as the Callable can still be called.
        return m_2.n(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The third argument, false, returns the live cursor without copying it into
                // memory. That is why the cursor must be closed in the finally block.
                final Cursor _cursor = DBUtil.query(GameDaoImpl.databaseOf(GameDaoImpl.this), _statement, false, null);
                try {
                    final Integer _result;
                    // COUNT(*) without GROUP BY gives exactly one row. The null result only
                    // appears if the query is changed to one that can return no row or a NULL
                    // value.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Puts the pooled RoomSQLiteQuery back only once this Callable is no longer reachable.
            // Releasing it earlier would let a later run read a statement the pool has already
            // handed out again.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Counts games for one dcDate that are neither COMPLETED nor INTERRUPTED.
     */
    @Override
    public m_2<Integer> countByKey(String dcDate) {
        final String _sql = "SELECT COUNT(*) FROM SudokuGame WHERE dcDate = ? AND state NOT IN ('COMPLETED','INTERRUPTED')";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null argument is bound as SQL NULL. "dcDate = NULL" is never true, so passing null
        // always gives a count of 0, not a count of rows without a date.
        if (dcDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, dcDate);
        }
        return m_2.n(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(GameDaoImpl.databaseOf(GameDaoImpl.this), _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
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
     * Inserts one game and returns the id from insertAndReturnId.
     */
    @Override
    public long insertGame(GameMulti record) {
        // Room throws here if the call is made inside a suspending transaction, so the blocking
        // transaction below cannot be mixed with coroutine transactions.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the insert back.
            long _result = __insertionAdapterOfGameMulti.insertAndReturnId(record);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns at most one unfinished game that matches both dcDate and target. If either argument
     * is null, no row can match and the result is null.
     */
    @Override
    public m_2<GameMulti> findByNames(String dcDate, String target) {
        // LIMIT 1 has no ORDER BY, so when several rows match, which one comes back is not fixed.
        final String _sql = "SELECT * FROM SudokuGame WHERE dcDate = ? AND target = ? AND state NOT IN ('COMPLETED','INTERRUPTED') LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (dcDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, dcDate);
        }
        // Parameter indexes start at 1 and follow the order of the "?" marks: dcDate first, then
        // target.
        _argIndex = 2;
        if (target == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, target);
        }
        return m_2.n(new Callable<GameMulti>() {
            @Override
            public GameMulti call() throws Exception {
                final Cursor _cursor = DBUtil.query(GameDaoImpl.databaseOf(GameDaoImpl.this), _statement, false, null);
                try {
                    // getColumnIndexOrThrow fails at once if a column is missing. Renaming a
                    // column in the table without updating this list breaks the query loudly, with
                    // no silent misreads.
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
                    // Column names and setter names do not line up from here on. The hintsUsed
                    // column feeds setRowMistakes, pauses feeds setAttempts, undoes feeds
                    // setFillCount, and rewardedWatch feeds setHintsUsed. Each pairing is carried
                    // by the index variable, so change the column name and the setter together.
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
                    final int _cursorIndexOfRowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfClicks");
                    final int _cursorIndexOfFlagCount = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfClicksFi");
                    final int _cursorIndexOfSectorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "zoomFieldAmount");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    // Stays null when the query returns no row.
                    final GameMulti _result;
                    if (_cursor.moveToFirst()) {
                        // "type" is read first because it is the only value GameMulti takes in its
                        // constructor. Every other column is set after the object exists.
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        _result = new GameMulti(_tmpType);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _result.setGameId(_tmpId);
                        final int _tmpSeasonId;
                        _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
                        // seasonId is written straight to the field; every other column goes
                        // through a setter.
                        _result.seasonId = _tmpSeasonId;
                        final int _tmpLevelId;
                        _tmpLevelId = _cursor.getInt(_cursorIndexOfLevelId);
                        _result.setLevelId(_tmpLevelId);
                        final String _tmpComplexity;
                        _tmpComplexity = _cursor.getString(_cursorIndexOfComplexity);
                        // Complexity, state and target are stored as text and parsed back with the
                        // SaveConverter. The stored strings must match what those parsers accept.
                        _result.setDifficulty(GameDaoImpl.converterOf(GameDaoImpl.this).parseComplexity(_tmpComplexity));
                        final String _tmpState;
                        _tmpState = _cursor.getString(_cursorIndexOfState);
                        _result.setState(GameDaoImpl.converterOf(GameDaoImpl.this).parseState(_tmpState));
                        final long _tmpTimeSpent;
                        _tmpTimeSpent = _cursor.getLong(_cursorIndexOfTimeSpent);
                        _result.setTimeSpent(_tmpTimeSpent);
                        final long _tmpLastPlayed;
                        _tmpLastPlayed = _cursor.getLong(_cursorIndexOfLastPlayed);
                        _result.setLastPlayed(_tmpLastPlayed);
                        final int _tmpHintsLeft;
                        _tmpHintsLeft = _cursor.getInt(_cursorIndexOfHintsLeft);
                        _result.setHintsLeft(_tmpHintsLeft);
                        final String _tmpBoard;
                        _tmpBoard = _cursor.getString(_cursorIndexOfBoard);
                        // The cells text is decoded by SaveCodec, not by SaveConverter. Only
                        // solution is stored as plain text and passed through unchanged.
                        _result.setBoard(GameDaoImpl.cellsConverterOf(GameDaoImpl.this).decode(_tmpBoard));
                        final String _tmpSolution;
                        _tmpSolution = _cursor.getString(_cursorIndexOfSolution);
                        _result.setSolution(_tmpSolution);
                        final String _tmpDcDate;
                        _tmpDcDate = _cursor.getString(_cursorIndexOfDcDate);
                        _result.setDcDate(_tmpDcDate);
                        final String _tmpTarget;
                        _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
                        _result.setTarget(GameDaoImpl.converterOf(GameDaoImpl.this).parseTarget(_tmpTarget));
                        final byte[] _tmpCommandStack;
                        _tmpCommandStack = _cursor.getBlob(_cursorIndexOfCommandStack);
                        // commandStack is the only blob column. Its bytes are handed to
                        // deserialize as read.
                        _result.setCommandStack(GameDaoImpl.converterOf(GameDaoImpl.this).deserialize(_tmpCommandStack));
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
                        final int _tmpRowCount;
                        _tmpRowCount = _cursor.getInt(_cursorIndexOfRowCount);
                        _result.setRowCount(_tmpRowCount);
                        final int _tmpFlagCount;
                        _tmpFlagCount = _cursor.getInt(_cursorIndexOfFlagCount);
                        _result.setFlagCount(_tmpFlagCount);
                        final int _tmpSectorCount;
                        _tmpSectorCount = _cursor.getInt(_cursorIndexOfSectorCount);
                        _result.setSectorCount(_tmpSectorCount);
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
     * Counts COMPLETED rows with a non-null dcDate in every season, unlike countRecords, which is
     * limited to seasonId 0.
     */
    @Override
    public m_2<Integer> countChanges() {
        final String _sql = "SELECT COUNT(*) FROM SudokuGame WHERE dcDate IS NOT NULL AND state = 'COMPLETED'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return m_2.n(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(GameDaoImpl.databaseOf(GameDaoImpl.this), _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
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
     * Blocking read of the most recent COMPLETED game in seasonId 0 that has at least one mistake
     * (mistakesCountAll > 0) and was played after since. Returns null when no row matches.
     */
    @Override
    public GameMulti findNow(long since) {
        // lastPlayed > since is strict. With since = 1000, a game whose lastPlayed is exactly 1000
        // is left out. ORDER BY lastPlayed DESC LIMIT 1 keeps only the newest row; ties on
        // lastPlayed are resolved arbitrarily.
        final String _sql = "SELECT * FROM SudokuGame WHERE seasonId = 0 AND state = 'COMPLETED' AND lastPlayed > ? AND mistakesCountAll > 0 ORDER BY lastPlayed DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, since);
        // The check comes before the query, so a call made from inside a suspending transaction
        // fails before any cursor is opened.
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
            final int _cursorIndexOfRowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfClicks");
            final int _cursorIndexOfFlagCount = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfClicksFi");
            final int _cursorIndexOfSectorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "zoomFieldAmount");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final GameMulti _result;
            // Same row mapping as findByNames, but it uses the converter fields directly because
            // this code runs in the DAO itself, not in an inner Callable.
            if (_cursor.moveToFirst()) {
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
                final String _tmpComplexity;
                _tmpComplexity = _cursor.getString(_cursorIndexOfComplexity);
                _result.setDifficulty(converters.parseComplexity(_tmpComplexity));
                final String _tmpState;
                _tmpState = _cursor.getString(_cursorIndexOfState);
                _result.setState(converters.parseState(_tmpState));
                final long _tmpTimeSpent;
                _tmpTimeSpent = _cursor.getLong(_cursorIndexOfTimeSpent);
                _result.setTimeSpent(_tmpTimeSpent);
                final long _tmpLastPlayed;
                _tmpLastPlayed = _cursor.getLong(_cursorIndexOfLastPlayed);
                _result.setLastPlayed(_tmpLastPlayed);
                final int _tmpHintsLeft;
                _tmpHintsLeft = _cursor.getInt(_cursorIndexOfHintsLeft);
                _result.setHintsLeft(_tmpHintsLeft);
                final String _tmpBoard;
                _tmpBoard = _cursor.getString(_cursorIndexOfBoard);
                _result.setBoard(cellsConverter.decode(_tmpBoard));
                final String _tmpSolution;
                _tmpSolution = _cursor.getString(_cursorIndexOfSolution);
                _result.setSolution(_tmpSolution);
                final String _tmpDcDate;
                _tmpDcDate = _cursor.getString(_cursorIndexOfDcDate);
                _result.setDcDate(_tmpDcDate);
                final String _tmpTarget;
                _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
                _result.setTarget(converters.parseTarget(_tmpTarget));
                final byte[] _tmpCommandStack;
                _tmpCommandStack = _cursor.getBlob(_cursorIndexOfCommandStack);
                _result.setCommandStack(converters.deserialize(_tmpCommandStack));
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
                final int _tmpRowCount;
                _tmpRowCount = _cursor.getInt(_cursorIndexOfRowCount);
                _result.setRowCount(_tmpRowCount);
                final int _tmpFlagCount;
                _tmpFlagCount = _cursor.getInt(_cursorIndexOfFlagCount);
                _result.setFlagCount(_tmpFlagCount);
                final int _tmpSectorCount;
                _tmpSectorCount = _cursor.getInt(_cursorIndexOfSectorCount);
                _result.setSectorCount(_tmpSectorCount);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // This query is used once, so the statement is released right after the cursor closes.
            // The m_2-returning methods defer this to finalize instead.
            _statement.release();
        }
    }

    /**
     * Blocking read of the most recently played INTERRUPTED game in seasonId 0, or null if there
     * is none.
     */
    @Override
    public GameMulti findOne() {
        // No bound arguments, so acquire is called with 0.
        final String _sql = "SELECT * FROM SudokuGame WHERE seasonId = 0 AND state = 'INTERRUPTED' ORDER BY lastPlayed DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
            final int _cursorIndexOfRowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfClicks");
            final int _cursorIndexOfFlagCount = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfClicksFi");
            final int _cursorIndexOfSectorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "zoomFieldAmount");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final GameMulti _result;
            if (_cursor.moveToFirst()) {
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
                final String _tmpComplexity;
                _tmpComplexity = _cursor.getString(_cursorIndexOfComplexity);
                _result.setDifficulty(converters.parseComplexity(_tmpComplexity));
                final String _tmpState;
                _tmpState = _cursor.getString(_cursorIndexOfState);
                _result.setState(converters.parseState(_tmpState));
                final long _tmpTimeSpent;
                _tmpTimeSpent = _cursor.getLong(_cursorIndexOfTimeSpent);
                _result.setTimeSpent(_tmpTimeSpent);
                final long _tmpLastPlayed;
                _tmpLastPlayed = _cursor.getLong(_cursorIndexOfLastPlayed);
                _result.setLastPlayed(_tmpLastPlayed);
                final int _tmpHintsLeft;
                _tmpHintsLeft = _cursor.getInt(_cursorIndexOfHintsLeft);
                _result.setHintsLeft(_tmpHintsLeft);
                final String _tmpBoard;
                _tmpBoard = _cursor.getString(_cursorIndexOfBoard);
                _result.setBoard(cellsConverter.decode(_tmpBoard));
                final String _tmpSolution;
                _tmpSolution = _cursor.getString(_cursorIndexOfSolution);
                _result.setSolution(_tmpSolution);
                final String _tmpDcDate;
                _tmpDcDate = _cursor.getString(_cursorIndexOfDcDate);
                _result.setDcDate(_tmpDcDate);
                final String _tmpTarget;
                _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
                _result.setTarget(converters.parseTarget(_tmpTarget));
                final byte[] _tmpCommandStack;
                _tmpCommandStack = _cursor.getBlob(_cursorIndexOfCommandStack);
                _result.setCommandStack(converters.deserialize(_tmpCommandStack));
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
                final int _tmpRowCount;
                _tmpRowCount = _cursor.getInt(_cursorIndexOfRowCount);
                _result.setRowCount(_tmpRowCount);
                final int _tmpFlagCount;
                _tmpFlagCount = _cursor.getInt(_cursorIndexOfFlagCount);
                _result.setFlagCount(_tmpFlagCount);
                final int _tmpSectorCount;
                _tmpSectorCount = _cursor.getInt(_cursorIndexOfSectorCount);
                _result.setSectorCount(_tmpSectorCount);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Despite the SELECT-style name, this runs the shared prepared update/delete statement and
     * returns how many rows it changed, as reported by executeUpdateDelete.
     */
    @Override
    public m_2<Integer> countTotal() {
        final Callable<Integer> _callable = new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The statement is taken from the shared holder on each call and given back in the
                // finally block. Two calls that overlap therefore do not share one bound
                // statement.
                final SupportSQLiteStatement _stmt = GameDaoImpl.interruptStatementOf(GameDaoImpl.this).acquire();
                // The write runs in its own transaction. If executeUpdateDelete throws,
                // setTransactionSuccessful is skipped and the change is rolled back.
                GameDaoImpl.databaseOf(GameDaoImpl.this).beginTransaction();
                try {
                    final Integer _result = _stmt.executeUpdateDelete();
                    GameDaoImpl.databaseOf(GameDaoImpl.this).setTransactionSuccessful();
                    return _result;
                } finally {
                    GameDaoImpl.databaseOf(GameDaoImpl.this).endTransaction();
                    // Release comes after endTransaction, so the statement is not handed to
                    // another caller while this transaction is still open.
                    GameDaoImpl.interruptStatementOf(GameDaoImpl.this).release(_stmt);
                }
            }
        };
        return m_2.n(_callable);
    }

    /**
     * Counts seasonId 0 games that have no dcDate and whose stored complexity text equals key. A
     * null key matches nothing and gives 0.
     */
    @Override
    public m_2<Integer> countGroup(String key) {
        // key is compared with the raw stored text, so it must be in the same form the complexity
        // is written in, not the parsed value.
        final String _sql = "SELECT COUNT(*) FROM SudokuGame WHERE seasonId = 0 AND dcDate IS NULL AND complexity = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        return m_2.n(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(GameDaoImpl.databaseOf(GameDaoImpl.this), _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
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
     * Despite its name, this only runs a SELECT COUNT and deletes nothing. It returns how many
     * COMPLETED seasonId 0 games have lastPlayed strictly after since.
     */
    @Override
    public int deleteNow(long since) {
        // Unlike findNow, this has no mistakesCountAll condition, so the count includes games with
        // no mistakes.
        final String _sql = "SELECT COUNT(*) FROM SudokuGame WHERE seasonId = 0 AND state = 'COMPLETED' AND lastPlayed > ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, since);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Integer _result;
            if (_cursor.moveToFirst()) {
                final Integer _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                // A missing row or a NULL count becomes 0, so the int return type never has to
                // unbox null.
                _result = _tmp == null ? 0 : _tmp;
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

}
