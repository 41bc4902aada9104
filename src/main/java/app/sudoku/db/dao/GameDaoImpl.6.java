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

import app.level.config.GameMulti;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access object for the SudokuGame table. Count methods block on the calling thread and
 * return plain ints. Row lookups return deferred Rx sources that rebuild each matching row as a
 * GameMulti with every column copied across.
 */
public final class GameDaoImpl implements GameRecordDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<GameMulti> gameInsertionAdapter;
    public final EntityDeletionOrUpdateAdapter<GameMulti> gameDeletionOrUpdateAdapter;
    /**
     * Shared statements are compiled once and reused across calls. Each use must acquire one and
     * release it back afterwards.
     */
    public final SharedSQLiteStatement firstSharedStatement;
    public final SharedSQLiteStatement secondSharedStatement;

    @Override
    public Maybe<GameMulti> getLastUnfinishedGame() {
        // Only season 0 rows qualify. A row whose state is NULL also fails NOT IN and is skipped.
        // Rows tied on lastPlayed leave the pick among them unspecified. The quoted state names
        // must match the text stored in the state column, or finished games will be returned as
        // unfinished.
        final String _sql = "SELECT * FROM SudokuGame WHERE seasonId = 0 AND state NOT IN ('COMPLETED','INTERRUPTED') ORDER BY lastPlayed DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Nothing is read until subscription, and each subscription queries again.
        // Maybe.fromCallable turns a null result into an empty completion rather than an error.
        return Maybe.fromCallable(new Callable<GameMulti>() {
            @Override
            public GameMulti call() throws Exception {
                final Cursor _cursor = DBUtil.query(GameDaoImpl.getDatabase(GameDaoImpl.this), _statement, false, null);
                try {
                    // Each column index is looked up by name once, before any row is read. A
                    // missing column throws here even when no row matches, so the table must keep
                    // every column listed below.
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
                    final int _cursorIndexOfHintsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsUsed");
                    final int _cursorIndexOfHintsEnded = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsEnded");
                    final int _cursorIndexOfHintsZero = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsZero");
                    final int _cursorIndexOfHintsAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsAdd");
                    final int _cursorIndexOfPauses = CursorUtil.getColumnIndexOrThrow(_cursor, "pauses");
                    final int _cursorIndexOfErases = CursorUtil.getColumnIndexOrThrow(_cursor, "erases");
                    final int _cursorIndexOfUndoes = CursorUtil.getColumnIndexOrThrow(_cursor, "undoes");
                    final int _cursorIndexOfNotesFilled = CursorUtil.getColumnIndexOrThrow(_cursor, "notesFilled");
                    final int _cursorIndexOfMisclicks = CursorUtil.getColumnIndexOrThrow(_cursor, "misclicks");
                    final int _cursorIndexOfPencilOn = CursorUtil.getColumnIndexOrThrow(_cursor, "pencilOn");
                    final int _cursorIndexOfPencilOff = CursorUtil.getColumnIndexOrThrow(_cursor, "pencilOff");
                    final int _cursorIndexOfRewardedCancel = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardedCancel");
                    final int _cursorIndexOfRewardedWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardedWatch");
                    final int _cursorIndexOfCountOfClicks = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfClicks");
                    final int _cursorIndexOfCountOfClicksFi = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfClicksFi");
                    final int _cursorIndexOfZoomFieldAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "zoomFieldAmount");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    // Assigned exactly once on either branch, which the final local requires.
                    final GameMulti _result;
                    // False on an empty cursor, which is how "no unfinished game" is detected.
                    if (_cursor.moveToFirst()) {
                        final String _tmpType;
                        // The type column is read first because the GameMulti constructor takes
                        // it. Every other column is applied afterwards through setters, or for
                        // seasonId through a direct field write.
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        _result = new GameMulti(_tmpType);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _result.setId(_tmpId);
                        final int _tmpSeasonId;
                        _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
                        // seasonId is written as a field rather than through a setter, so no
                        // setter logic runs for it.
                        _result.seasonId = _tmpSeasonId;
                        final int _tmpLevelId;
                        _tmpLevelId = _cursor.getInt(_cursorIndexOfLevelId);
                        _result.setLevelId(_tmpLevelId);
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfComplexity);
                        // Complexity, state and target are stored as text and turned back into
                        // their types by the converters. A NULL column reaches the converter as
                        // null.
                        _result.setComplexity(GameDaoImpl.getConverters(GameDaoImpl.this).toComplexity(_tmp));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfState);
                        _result.setState(GameDaoImpl.getConverters(GameDaoImpl.this).toGameState(_tmp_1));
                        final long _tmp_2;
                        // time, lastPlayed and scoreTime are read as long; all other numeric
                        // columns are read as int.
                        _tmp_2 = _cursor.getLong(_cursorIndexOfTime);
                        _result.setTime(_tmp_2);
                        final long _tmp_3;
                        _tmp_3 = _cursor.getLong(_cursorIndexOfLastPlayed);
                        _result.setLastPlayed(_tmp_3);
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfHintsLeft);
                        _result.setHintsLeft(_tmp_4);
                        final String _tmp_5;
                        _tmp_5 = _cursor.getString(_cursorIndexOfCells);
                        // Cells go through a separate converter from the one used for complexity,
                        // state, target and commandStack.
                        _result.setCells(GameDaoImpl.getCellsConverter(GameDaoImpl.this).toCells(_tmp_5));
                        final String _tmpSolution;
                        _tmpSolution = _cursor.getString(_cursorIndexOfSolution);
                        _result.setSolution(_tmpSolution);
                        final String _tmpDcDate;
                        // dcDate is copied as raw text. It stays null for rows where it is NULL,
                        // which the count queries use to tell daily rows from the others.
                        _tmpDcDate = _cursor.getString(_cursorIndexOfDcDate);
                        _result.setDcDate(_tmpDcDate);
                        final String _tmp_6;
                        _tmp_6 = _cursor.getString(_cursorIndexOfTarget);
                        _result.setTarget(GameDaoImpl.getConverters(GameDaoImpl.this).toTarget(_tmp_6));
                        final byte[] _tmp_7;
                        // commandStack is the only blob column and is rebuilt by the converter
                        // from its bytes.
                        _tmp_7 = _cursor.getBlob(_cursorIndexOfCommandStack);
                        _result.setCommandStack(GameDaoImpl.getConverters(GameDaoImpl.this).toCommandStack(_tmp_7));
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
                        final int _tmpHintsUsed;
                        _tmpHintsUsed = _cursor.getInt(_cursorIndexOfHintsUsed);
                        _result.setHintsUsed(_tmpHintsUsed);
                        final int _tmpHintsEnded;
                        _tmpHintsEnded = _cursor.getInt(_cursorIndexOfHintsEnded);
                        _result.setHintsEnded(_tmpHintsEnded);
                        final int _tmpHintsZero;
                        _tmpHintsZero = _cursor.getInt(_cursorIndexOfHintsZero);
                        _result.setHintsZero(_tmpHintsZero);
                        final int _tmpHintsAdd;
                        _tmpHintsAdd = _cursor.getInt(_cursorIndexOfHintsAdd);
                        _result.setHintsAdd(_tmpHintsAdd);
                        final int _tmpPauses;
                        _tmpPauses = _cursor.getInt(_cursorIndexOfPauses);
                        _result.setPauses(_tmpPauses);
                        final int _tmpErases;
                        _tmpErases = _cursor.getInt(_cursorIndexOfErases);
                        _result.setErases(_tmpErases);
                        final int _tmpUndoes;
                        _tmpUndoes = _cursor.getInt(_cursorIndexOfUndoes);
                        _result.setUndoes(_tmpUndoes);
                        final int _tmpNotesFilled;
                        _tmpNotesFilled = _cursor.getInt(_cursorIndexOfNotesFilled);
                        _result.setNotesFilled(_tmpNotesFilled);
                        final int _tmpMisclicks;
                        _tmpMisclicks = _cursor.getInt(_cursorIndexOfMisclicks);
                        _result.setMisclicks(_tmpMisclicks);
                        final int _tmpPencilOn;
                        _tmpPencilOn = _cursor.getInt(_cursorIndexOfPencilOn);
                        _result.setPencilOn(_tmpPencilOn);
                        final int _tmpPencilOff;
                        _tmpPencilOff = _cursor.getInt(_cursorIndexOfPencilOff);
                        _result.setPencilOff(_tmpPencilOff);
                        final int _tmpRewardedCancel;
                        _tmpRewardedCancel = _cursor.getInt(_cursorIndexOfRewardedCancel);
                        _result.setRewardedCancel(_tmpRewardedCancel);
                        final int _tmpRewardedWatch;
                        _tmpRewardedWatch = _cursor.getInt(_cursorIndexOfRewardedWatch);
                        _result.setRewardedWatch(_tmpRewardedWatch);
                        final int _tmpCountOfClicks;
                        _tmpCountOfClicks = _cursor.getInt(_cursorIndexOfCountOfClicks);
                        _result.setCountOfClicks(_tmpCountOfClicks);
                        final int _tmpCountOfClicksFi;
                        _tmpCountOfClicksFi = _cursor.getInt(_cursorIndexOfCountOfClicksFi);
                        _result.setCountOfClicksFi(_tmpCountOfClicksFi);
                        final int _tmpZoomFieldAmount;
                        _tmpZoomFieldAmount = _cursor.getInt(_cursorIndexOfZoomFieldAmount);
                        _result.setZoomFieldAmount(_tmpZoomFieldAmount);
                    } else {
                        // No matching row gives null, which the Maybe reports as an empty
                        // completion.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closed on every path, including when a converter throws. The statement stays
                    // acquired until finalization.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The statement is released only when this callable is finalized, not after each
                // call. Every subscription to the returned Maybe reruns the same query object.
                _statement.release();
            }
        });
    }

    @Override
    public int getBestScoreExcluding(final String complexity, final int id) {
        // Binding a null complexity makes "complexity = ?" never true in SQL, so the result is
        // then 0. The row with the given id is left out, so the result is the best score among the
        // other completed season 0 games of that complexity.
        final String _sql = "SELECT score FROM SudokuGame WHERE complexity = ? AND seasonId = 0 AND state = 'COMPLETED' AND id != ? ORDER BY score DESC LIMIT 1";
        // The second argument is the number of placeholders; binding positions start at 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (complexity == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, complexity);
        }
        // The int id is bound as a long, which SQLite compares against the integer id column.
        _statement.bindLong(2, id);
        // This method blocks the caller, so Room rejects it inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                // No other completed game of that complexity gives 0, which cannot be told apart
                // from a real best score of 0.
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, and both run even when
            // reading throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int countCompletedDailyChallenges() {
        // Unlike the other counts, there is no seasonId filter, so completed rows with a dcDate
        // from any season are counted.
        final String _sql = "SELECT COUNT(*) FROM SudokuGame WHERE dcDate IS NOT NULL AND state = 'COMPLETED'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) always returns exactly one row, so this branch always runs and an empty
            // match already reads 0.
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

    @Override
    public int countCompletedByComplexity(final String complexity) {
        // Rows with a dcDate are excluded, so this counts only season 0 completions without one. A
        // null complexity matches nothing and gives 0.
        final String _sql = "SELECT COUNT(*) FROM SudokuGame WHERE dcDate IS NULL AND seasonId = 0 AND state = 'COMPLETED' AND complexity = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (complexity == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, complexity);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // With a single COUNT column the value is at index 0, so no lookup by name is
                // needed.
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

    @Override
    public Maybe<GameMulti> get(final int id) {
        // id selects at most one row. No row gives an empty Maybe rather than an error.
        final String _sql = "SELECT * FROM SudokuGame WHERE id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Bound when get is called, not when the Maybe is subscribed.
        _statement.bindLong(1, id);
        return Maybe.fromCallable(new Callable<GameMulti>() {
            @Override
            public GameMulti call() throws Exception {
                final Cursor _cursor = DBUtil.query(GameDaoImpl.getDatabase(GameDaoImpl.this), _statement, false, null);
                try {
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
                    final int _cursorIndexOfHintsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsUsed");
                    final int _cursorIndexOfHintsEnded = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsEnded");
                    final int _cursorIndexOfHintsZero = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsZero");
                    final int _cursorIndexOfHintsAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsAdd");
                    final int _cursorIndexOfPauses = CursorUtil.getColumnIndexOrThrow(_cursor, "pauses");
                    final int _cursorIndexOfErases = CursorUtil.getColumnIndexOrThrow(_cursor, "erases");
                    final int _cursorIndexOfUndoes = CursorUtil.getColumnIndexOrThrow(_cursor, "undoes");
                    final int _cursorIndexOfNotesFilled = CursorUtil.getColumnIndexOrThrow(_cursor, "notesFilled");
                    final int _cursorIndexOfMisclicks = CursorUtil.getColumnIndexOrThrow(_cursor, "misclicks");
                    final int _cursorIndexOfPencilOn = CursorUtil.getColumnIndexOrThrow(_cursor, "pencilOn");
                    final int _cursorIndexOfPencilOff = CursorUtil.getColumnIndexOrThrow(_cursor, "pencilOff");
                    final int _cursorIndexOfRewardedCancel = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardedCancel");
                    final int _cursorIndexOfRewardedWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardedWatch");
                    final int _cursorIndexOfCountOfClicks = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfClicks");
                    final int _cursorIndexOfCountOfClicksFi = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfClicksFi");
                    final int _cursorIndexOfZoomFieldAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "zoomFieldAmount");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final GameMulti _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        _result = new GameMulti(_tmpType);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _result.setId(_tmpId);
                        final int _tmpSeasonId;
                        _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
                        _result.seasonId = _tmpSeasonId;
                        final int _tmpLevelId;
                        _tmpLevelId = _cursor.getInt(_cursorIndexOfLevelId);
                        _result.setLevelId(_tmpLevelId);
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfComplexity);
                        _result.setComplexity(GameDaoImpl.getConverters(GameDaoImpl.this).toComplexity(_tmp));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfState);
                        _result.setState(GameDaoImpl.getConverters(GameDaoImpl.this).toGameState(_tmp_1));
                        final long _tmp_2;
                        _tmp_2 = _cursor.getLong(_cursorIndexOfTime);
                        _result.setTime(_tmp_2);
                        final long _tmp_3;
                        _tmp_3 = _cursor.getLong(_cursorIndexOfLastPlayed);
                        _result.setLastPlayed(_tmp_3);
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfHintsLeft);
                        _result.setHintsLeft(_tmp_4);
                        final String _tmp_5;
                        _tmp_5 = _cursor.getString(_cursorIndexOfCells);
                        _result.setCells(GameDaoImpl.getCellsConverter(GameDaoImpl.this).toCells(_tmp_5));
                        final String _tmpSolution;
                        _tmpSolution = _cursor.getString(_cursorIndexOfSolution);
                        _result.setSolution(_tmpSolution);
                        final String _tmpDcDate;
                        _tmpDcDate = _cursor.getString(_cursorIndexOfDcDate);
                        _result.setDcDate(_tmpDcDate);
                        final String _tmp_6;
                        _tmp_6 = _cursor.getString(_cursorIndexOfTarget);
                        _result.setTarget(GameDaoImpl.getConverters(GameDaoImpl.this).toTarget(_tmp_6));
                        final byte[] _tmp_7;
                        _tmp_7 = _cursor.getBlob(_cursorIndexOfCommandStack);
                        _result.setCommandStack(GameDaoImpl.getConverters(GameDaoImpl.this).toCommandStack(_tmp_7));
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
                        final int _tmpHintsUsed;
                        _tmpHintsUsed = _cursor.getInt(_cursorIndexOfHintsUsed);
                        _result.setHintsUsed(_tmpHintsUsed);
                        final int _tmpHintsEnded;
                        _tmpHintsEnded = _cursor.getInt(_cursorIndexOfHintsEnded);
                        _result.setHintsEnded(_tmpHintsEnded);
                        final int _tmpHintsZero;
                        _tmpHintsZero = _cursor.getInt(_cursorIndexOfHintsZero);
                        _result.setHintsZero(_tmpHintsZero);
                        final int _tmpHintsAdd;
                        _tmpHintsAdd = _cursor.getInt(_cursorIndexOfHintsAdd);
                        _result.setHintsAdd(_tmpHintsAdd);
                        final int _tmpPauses;
                        _tmpPauses = _cursor.getInt(_cursorIndexOfPauses);
                        _result.setPauses(_tmpPauses);
                        final int _tmpErases;
                        _tmpErases = _cursor.getInt(_cursorIndexOfErases);
                        _result.setErases(_tmpErases);
                        final int _tmpUndoes;
                        _tmpUndoes = _cursor.getInt(_cursorIndexOfUndoes);
                        _result.setUndoes(_tmpUndoes);
                        final int _tmpNotesFilled;
                        _tmpNotesFilled = _cursor.getInt(_cursorIndexOfNotesFilled);
                        _result.setNotesFilled(_tmpNotesFilled);
                        final int _tmpMisclicks;
                        _tmpMisclicks = _cursor.getInt(_cursorIndexOfMisclicks);
                        _result.setMisclicks(_tmpMisclicks);
                        final int _tmpPencilOn;
                        _tmpPencilOn = _cursor.getInt(_cursorIndexOfPencilOn);
                        _result.setPencilOn(_tmpPencilOn);
                        final int _tmpPencilOff;
                        _tmpPencilOff = _cursor.getInt(_cursorIndexOfPencilOff);
                        _result.setPencilOff(_tmpPencilOff);
                        final int _tmpRewardedCancel;
                        _tmpRewardedCancel = _cursor.getInt(_cursorIndexOfRewardedCancel);
                        _result.setRewardedCancel(_tmpRewardedCancel);
                        final int _tmpRewardedWatch;
                        _tmpRewardedWatch = _cursor.getInt(_cursorIndexOfRewardedWatch);
                        _result.setRewardedWatch(_tmpRewardedWatch);
                        final int _tmpCountOfClicks;
                        _tmpCountOfClicks = _cursor.getInt(_cursorIndexOfCountOfClicks);
                        _result.setCountOfClicks(_tmpCountOfClicks);
                        final int _tmpCountOfClicksFi;
                        _tmpCountOfClicksFi = _cursor.getInt(_cursorIndexOfCountOfClicksFi);
                        _result.setCountOfClicksFi(_tmpCountOfClicksFi);
                        final int _tmpZoomFieldAmount;
                        _tmpZoomFieldAmount = _cursor.getInt(_cursorIndexOfZoomFieldAmount);
                        _result.setZoomFieldAmount(_tmpZoomFieldAmount);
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
                // The id was bound once, when get was called, so resubscribing reruns the lookup
                // for that same id. The statement is released only when this callable is
                // finalized.
                _statement.release();
            }
        });
    }

    @Override
    public Single<List<GameMulti>> getDailyChallengeGames() {
        // There is no ORDER BY and no season filter: every row with a dcDate is returned, in
        // whatever order SQLite yields.
        final String _sql = "SELECT * FROM SudokuGame WHERE dcDate IS NOT NULL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The callable never returns null, so the Single always succeeds with a list. The list is
        // empty when no rows match.
        return RxRoom.createSingle(new Callable<List<GameMulti>>() {
            @Override
            public List<GameMulti> call() throws Exception {
                final Cursor _cursor = DBUtil.query(GameDaoImpl.getDatabase(GameDaoImpl.this), _statement, false, null);
                try {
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
                    final int _cursorIndexOfHintsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsUsed");
                    final int _cursorIndexOfHintsEnded = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsEnded");
                    final int _cursorIndexOfHintsZero = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsZero");
                    final int _cursorIndexOfHintsAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsAdd");
                    final int _cursorIndexOfPauses = CursorUtil.getColumnIndexOrThrow(_cursor, "pauses");
                    final int _cursorIndexOfErases = CursorUtil.getColumnIndexOrThrow(_cursor, "erases");
                    final int _cursorIndexOfUndoes = CursorUtil.getColumnIndexOrThrow(_cursor, "undoes");
                    final int _cursorIndexOfNotesFilled = CursorUtil.getColumnIndexOrThrow(_cursor, "notesFilled");
                    final int _cursorIndexOfMisclicks = CursorUtil.getColumnIndexOrThrow(_cursor, "misclicks");
                    final int _cursorIndexOfPencilOn = CursorUtil.getColumnIndexOrThrow(_cursor, "pencilOn");
                    final int _cursorIndexOfPencilOff = CursorUtil.getColumnIndexOrThrow(_cursor, "pencilOff");
                    final int _cursorIndexOfRewardedCancel = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardedCancel");
                    final int _cursorIndexOfRewardedWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardedWatch");
                    final int _cursorIndexOfCountOfClicks = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfClicks");
                    final int _cursorIndexOfCountOfClicksFi = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfClicksFi");
                    final int _cursorIndexOfZoomFieldAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "zoomFieldAmount");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    // Sized to the row count so it does not regrow while filling; zero rows gives
                    // an empty list.
                    final List<GameMulti> _result = new ArrayList<GameMulti>(_cursor.getCount());
                    // Starting from before the first row, moveToNext visits each row once and
                    // stops after the last.
                    while (_cursor.moveToNext()) {
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        // A new GameMulti per row, so list entries never share state.
                        final GameMulti _item = new GameMulti(_tmpType);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final int _tmpSeasonId;
                        _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
                        _item.seasonId = _tmpSeasonId;
                        final int _tmpLevelId;
                        _tmpLevelId = _cursor.getInt(_cursorIndexOfLevelId);
                        _item.setLevelId(_tmpLevelId);
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfComplexity);
                        _item.setComplexity(GameDaoImpl.getConverters(GameDaoImpl.this).toComplexity(_tmp));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfState);
                        _item.setState(GameDaoImpl.getConverters(GameDaoImpl.this).toGameState(_tmp_1));
                        final long _tmp_2;
                        _tmp_2 = _cursor.getLong(_cursorIndexOfTime);
                        _item.setTime(_tmp_2);
                        final long _tmp_3;
                        _tmp_3 = _cursor.getLong(_cursorIndexOfLastPlayed);
                        _item.setLastPlayed(_tmp_3);
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfHintsLeft);
                        _item.setHintsLeft(_tmp_4);
                        final String _tmp_5;
                        _tmp_5 = _cursor.getString(_cursorIndexOfCells);
                        _item.setCells(GameDaoImpl.getCellsConverter(GameDaoImpl.this).toCells(_tmp_5));
                        final String _tmpSolution;
                        _tmpSolution = _cursor.getString(_cursorIndexOfSolution);
                        _item.setSolution(_tmpSolution);
                        final String _tmpDcDate;
                        _tmpDcDate = _cursor.getString(_cursorIndexOfDcDate);
                        _item.setDcDate(_tmpDcDate);
                        final String _tmp_6;
                        _tmp_6 = _cursor.getString(_cursorIndexOfTarget);
                        _item.setTarget(GameDaoImpl.getConverters(GameDaoImpl.this).toTarget(_tmp_6));
                        final byte[] _tmp_7;
                        _tmp_7 = _cursor.getBlob(_cursorIndexOfCommandStack);
                        _item.setCommandStack(GameDaoImpl.getConverters(GameDaoImpl.this).toCommandStack(_tmp_7));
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
                        final int _tmpHintsUsed;
                        _tmpHintsUsed = _cursor.getInt(_cursorIndexOfHintsUsed);
                        _item.setHintsUsed(_tmpHintsUsed);
                        final int _tmpHintsEnded;
                        _tmpHintsEnded = _cursor.getInt(_cursorIndexOfHintsEnded);
                        _item.setHintsEnded(_tmpHintsEnded);
                        final int _tmpHintsZero;
                        _tmpHintsZero = _cursor.getInt(_cursorIndexOfHintsZero);
                        _item.setHintsZero(_tmpHintsZero);
                        final int _tmpHintsAdd;
                        _tmpHintsAdd = _cursor.getInt(_cursorIndexOfHintsAdd);
                        _item.setHintsAdd(_tmpHintsAdd);
                        final int _tmpPauses;
                        _tmpPauses = _cursor.getInt(_cursorIndexOfPauses);
                        _item.setPauses(_tmpPauses);
                        final int _tmpErases;
                        _tmpErases = _cursor.getInt(_cursorIndexOfErases);
                        _item.setErases(_tmpErases);
                        final int _tmpUndoes;
                        _tmpUndoes = _cursor.getInt(_cursorIndexOfUndoes);
                        _item.setUndoes(_tmpUndoes);
                        final int _tmpNotesFilled;
                        _tmpNotesFilled = _cursor.getInt(_cursorIndexOfNotesFilled);
                        _item.setNotesFilled(_tmpNotesFilled);
                        final int _tmpMisclicks;
                        _tmpMisclicks = _cursor.getInt(_cursorIndexOfMisclicks);
                        _item.setMisclicks(_tmpMisclicks);
                        final int _tmpPencilOn;
                        _tmpPencilOn = _cursor.getInt(_cursorIndexOfPencilOn);
                        _item.setPencilOn(_tmpPencilOn);
                        final int _tmpPencilOff;
                        _tmpPencilOff = _cursor.getInt(_cursorIndexOfPencilOff);
                        _item.setPencilOff(_tmpPencilOff);
                        final int _tmpRewardedCancel;
                        _tmpRewardedCancel = _cursor.getInt(_cursorIndexOfRewardedCancel);
                        _item.setRewardedCancel(_tmpRewardedCancel);
                        final int _tmpRewardedWatch;
                        _tmpRewardedWatch = _cursor.getInt(_cursorIndexOfRewardedWatch);
                        _item.setRewardedWatch(_tmpRewardedWatch);
                        final int _tmpCountOfClicks;
                        _tmpCountOfClicks = _cursor.getInt(_cursorIndexOfCountOfClicks);
                        _item.setCountOfClicks(_tmpCountOfClicks);
                        final int _tmpCountOfClicksFi;
                        _tmpCountOfClicksFi = _cursor.getInt(_cursorIndexOfCountOfClicksFi);
                        _item.setCountOfClicksFi(_tmpCountOfClicksFi);
                        final int _tmpZoomFieldAmount;
                        _tmpZoomFieldAmount = _cursor.getInt(_cursorIndexOfZoomFieldAmount);
                        _item.setZoomFieldAmount(_tmpZoomFieldAmount);
                        // Added only after every column is applied, so the list never holds a
                        // half-filled game.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Released only when this callable is finalized, so every subscription to the
                // Single reuses the same statement object.
                _statement.release();
            }
        });
    }

    @Override
    public int countCompletedWithoutMistakes() {
        // This counts season 0 completions whose mistakesCountAll is 0. There is no dcDate filter,
        // so rows with a dcDate are included here.
        final String _sql = "SELECT COUNT(*) FROM SudokuGame WHERE seasonId = 0 AND state = 'COMPLETED' AND mistakesCountAll = 0";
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

    @Override
    public int countCompletedAfter(final String complexity, final long lastPlayed) {
        // The bound is strict. With lastPlayed 1000, a game whose lastPlayed is exactly 1000 is
        // not counted, while countCompletedSince counts it.
        final String _sql = "SELECT COUNT(*) FROM SudokuGame WHERE seasonId = 0 AND dcDate IS NULL AND state = 'COMPLETED' AND complexity = ? AND lastPlayed > ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (complexity == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, complexity);
        }
        // A null complexity in position 1 still matches nothing, whatever lastPlayed is.
        _statement.bindLong(2, lastPlayed);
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

    @Override
    public Maybe<Integer> countCompletedSince(final String complexity, final long lastPlayed) {
        // The bound is inclusive. With lastPlayed 1000, games at 1000 and later are counted, which
        // is one more than countCompletedAfter when a game sits exactly at 1000.
        final String _sql = "SELECT COUNT(*) FROM SudokuGame WHERE dcDate IS NULL AND seasonId = 0 AND state = 'COMPLETED' AND complexity = ? AND lastPlayed >= ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (complexity == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, complexity);
        }
        _statement.bindLong(2, lastPlayed);
        return Maybe.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(GameDaoImpl.getDatabase(GameDaoImpl.this), _statement, false, null);
                try {
                    Integer _result = null;
                    // COUNT(*) always yields one non-null row, so the Maybe emits a value, 0
                    // included, and is never empty.
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        _result = Integer.valueOf(_cursor.getInt(0));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The complexity and lastPlayed bindings were fixed when countCompletedSince was
                // called. Resubscribing reruns the count with those values, and the statement is
                // released only on finalization.
                _statement.release();
            }
        });
    }

    // Runs the shared update statement with value bound to its only parameter, inside a transaction.
    @Override
    public Completable executeUpdate(final String value) {
        // The update is deferred until subscription, and each subscription runs it again. The
        // affected row count is not reported.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The shared statement is acquired for this call and handed back in the finally
                // block, so a failing update still returns it for reuse.
                final SupportSQLiteStatement _stmt = GameDaoImpl.getUpdateStatement(GameDaoImpl.this).acquire();
                // The single placeholder is position 1, and a null value is bound as SQL NULL.
                if (value == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, value);
                }
                // The transaction opens only after binding. If executeUpdateDelete throws,
                // setTransactionSuccessful is skipped and endTransaction rolls the change back.
                GameDaoImpl.getDatabase(GameDaoImpl.this).beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    GameDaoImpl.getDatabase(GameDaoImpl.this).setTransactionSuccessful();
                } finally {
                    // endTransaction comes before releasing the statement, so the statement is not
                    // handed back while its update is still open.
                    GameDaoImpl.getDatabase(GameDaoImpl.this).endTransaction();
                    GameDaoImpl.getUpdateStatement(GameDaoImpl.this).release(_stmt);
                }
                // Callable<Void> requires a return value; Completable.fromCallable completes on
                // any returned value.
                return null;
            }
        });
    }
}
