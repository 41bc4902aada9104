package app.sudoku.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.level.config.GameMulti;

import app.storage.SaveConverter;

import app.board.codec.SaveCodec;

import io.reactivex.Maybe;
import java.util.concurrent.Callable;

/**
 * A Room DAO over the SudokuGame table. Each read maps one row onto a GameMulti, column by column,
 * using the two converter instances below for the non-primitive columns.
 */
public final class GameDaoImpl implements GameRecordDao {
    /**
     * Turns the stored text and bytes of complexity, state, target and commandStack back into
     * their object forms during row mapping.
     */
    public final SaveConverter converters = new SaveConverter();

    /**
     * Decodes the "cells" text column during row mapping. It is kept separate from the other
     * converters.
     */
    public final SaveCodec cellsConverter = new SaveCodec();

    /**
     * All queries run against this database. The blocking methods also use it to check that they
     * are not inside a suspending transaction.
     */
    public final RoomDatabase database;

    public final EntityInsertionAdapter<GameMulti> insertionAdapter;

    public final EntityDeletionOrUpdateAdapter<GameMulti> updateAdapter;

    /**
     * Looks up the most recently played game for a given dcDate and target. The result is
     * delivered lazily as a Maybe that is empty when no row matches.
     */
    @Override
    public Maybe<GameMulti> findPair(String date, String target) {
        // The last argument to acquire is the number of "?" placeholders and must match the SQL.
        // ORDER BY lastPlayed DESC LIMIT 1 returns the most recently played match. Among rows with
        // equal lastPlayed, SQLite does not define which one is chosen.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SudokuGame WHERE dcDate = ? AND target = ? ORDER BY lastPlayed DESC LIMIT 1", 2);
        // SQL compares NULL with "=" as unknown, never true, so a null date or target matches no
        // row and the Maybe completes empty. It does not find rows whose column is NULL.
        if (date == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, date);
        }
        if (target == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, target);
        }
        // Nothing is queried here. The query runs on each subscription, using the values bound
        // above at call time. Maybe.fromCallable completes empty when the callable returns null,
        // so "no matching game" reaches subscribers as completion without a value.
        return Maybe.fromCallable(new Callable<GameMulti>() {
            @Override
            public GameMulti call() throws Exception {
                // The cursor is read and closed entirely inside call(). No row data outlives this
                // block except the mapped GameMulti.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // All column lookups run before the row check. A missing column therefore
                    // throws IllegalArgumentException even when the query matches no row, so every
                    // name here must stay in step with the SudokuGame table.
                    final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
                    final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
                    final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(_cursor, "complexity");
                    final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayed");
                    final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsLeft");
                    final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(_cursor, "cells");
                    final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(_cursor, "solution");
                    final int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(_cursor, "dcDate");
                    final int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
                    final int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(_cursor, "commandStack");
                    final int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(_cursor, "attempt");
                    final int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(_cursor, "mistakesLimit");
                    final int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(_cursor, "mistakesCount");
                    final int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(_cursor, "mistakesCountAll");
                    final int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
                    final int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreTime");
                    final int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(_cursor, "trendId");
                    final int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(_cursor, "trendValue");
                    final int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsUsed");
                    final int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsEnded");
                    final int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsZero");
                    final int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsAdd");
                    final int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(_cursor, "pauses");
                    final int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(_cursor, "erases");
                    final int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(_cursor, "undoes");
                    final int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(_cursor, "notesFilled");
                    final int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(_cursor, "misclicks");
                    final int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(_cursor, "pencilOn");
                    final int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(_cursor, "pencilOff");
                    final int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardedCancel");
                    final int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardedWatch");
                    final int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfClicks");
                    final int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfClicksFi");
                    final int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(_cursor, "zoomFieldAmount");
                    final int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final GameMulti _result;
                    // LIMIT 1 gives at most one row, so only the first row is mapped. With no row,
                    // the callable returns null, which empties the Maybe.
                    if (_cursor.moveToFirst()) {
                        // The "type" column is read first because GameMulti takes it as a
                        // constructor argument. Every other column is applied through setters
                        // afterwards on the instance built from it.
                        final String _tmp = _cursor.getString(columnIndexOrThrow38);
                        _result = new GameMulti(_tmp);
                        final int _tmpId;
                        // On Android an SQL NULL in an integer or long column reads back as 0.
                        // NULL counters and timestamps therefore arrive as zero rather than
                        // failing.
                        _tmpId = _cursor.getInt(columnIndexOrThrow);
                        _result.setId(_tmpId);
                        final int _tmpSeasonId;
                        _tmpSeasonId = _cursor.getInt(columnIndexOrThrow2);
                        // seasonId is assigned to the field directly, unlike the other columns,
                        // which go through setters. Any logic in a setter would not apply to it.
                        _result.seasonId = _tmpSeasonId;
                        final int _tmpLevelId;
                        _tmpLevelId = _cursor.getInt(columnIndexOrThrow3);
                        _result.setLevelId(_tmpLevelId);
                        final String _tmp_1 = _cursor.getString(columnIndexOrThrow4);
                        // The stored complexity, state and target values are text. They are parsed
                        // back here, so the column contents must stay in the format these
                        // converters read.
                        _result.setComplexity(converters.parseComplexity(_tmp_1));
                        final String _tmp_2 = _cursor.getString(columnIndexOrThrow5);
                        _result.setState(converters.parseState(_tmp_2));
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(columnIndexOrThrow6);
                        _result.setTime(_tmpTime);
                        final long _tmpLastPlayed;
                        _tmpLastPlayed = _cursor.getLong(columnIndexOrThrow7);
                        _result.setLastPlayed(_tmpLastPlayed);
                        final int _tmpHintsLeft;
                        _tmpHintsLeft = _cursor.getInt(columnIndexOrThrow8);
                        _result.setHintsLeft(_tmpHintsLeft);
                        final String _tmp_3 = _cursor.getString(columnIndexOrThrow9);
                        // The cells column is text decoded by cellsConverter, while commandStack
                        // below is read as a blob. Changing either column's storage type breaks
                        // this mapping.
                        _result.setCells(cellsConverter.decode(_tmp_3));
                        final String _tmpSolution;
                        _tmpSolution = _cursor.getString(columnIndexOrThrow10);
                        _result.setSolution(_tmpSolution);
                        final String _tmpDcDate;
                        _tmpDcDate = _cursor.getString(columnIndexOrThrow11);
                        _result.setDcDate(_tmpDcDate);
                        final String _tmp_4 = _cursor.getString(columnIndexOrThrow12);
                        _result.setTarget(converters.parseTarget(_tmp_4));
                        final byte[] _tmp_5 = _cursor.getBlob(columnIndexOrThrow13);
                        _result.setCommandStack(converters.deserialize(_tmp_5));
                        final int _tmpAttempt;
                        _tmpAttempt = _cursor.getInt(columnIndexOrThrow14);
                        _result.setAttempt(_tmpAttempt);
                        final int _tmpMistakesLimit;
                        _tmpMistakesLimit = _cursor.getInt(columnIndexOrThrow15);
                        _result.setMistakesLimit(_tmpMistakesLimit);
                        final int _tmpMistakesCount;
                        _tmpMistakesCount = _cursor.getInt(columnIndexOrThrow16);
                        _result.setMistakesCount(_tmpMistakesCount);
                        final int _tmpMistakesCountAll;
                        _tmpMistakesCountAll = _cursor.getInt(columnIndexOrThrow17);
                        _result.setMistakesCountAll(_tmpMistakesCountAll);
                        final int _tmpScore;
                        _tmpScore = _cursor.getInt(columnIndexOrThrow18);
                        _result.setScore(_tmpScore);
                        final long _tmpScoreTime;
                        _tmpScoreTime = _cursor.getLong(columnIndexOrThrow19);
                        _result.setScoreTime(_tmpScoreTime);
                        final String _tmpTrendId;
                        _tmpTrendId = _cursor.getString(columnIndexOrThrow20);
                        _result.setTrendId(_tmpTrendId);
                        final String _tmpTrendValue;
                        _tmpTrendValue = _cursor.getString(columnIndexOrThrow21);
                        _result.setTrendValue(_tmpTrendValue);
                        final int _tmpHintsUsed;
                        _tmpHintsUsed = _cursor.getInt(columnIndexOrThrow22);
                        _result.setHintsUsed(_tmpHintsUsed);
                        final int _tmpHintsEnded;
                        _tmpHintsEnded = _cursor.getInt(columnIndexOrThrow23);
                        _result.setHintsEnded(_tmpHintsEnded);
                        final int _tmpHintsZero;
                        _tmpHintsZero = _cursor.getInt(columnIndexOrThrow24);
                        _result.setHintsZero(_tmpHintsZero);
                        final int _tmpHintsAdd;
                        _tmpHintsAdd = _cursor.getInt(columnIndexOrThrow25);
                        _result.setHintsAdd(_tmpHintsAdd);
                        final int _tmpPauses;
                        _tmpPauses = _cursor.getInt(columnIndexOrThrow26);
                        _result.setPauses(_tmpPauses);
                        final int _tmpErases;
                        _tmpErases = _cursor.getInt(columnIndexOrThrow27);
                        _result.setErases(_tmpErases);
                        final int _tmpUndoes;
                        _tmpUndoes = _cursor.getInt(columnIndexOrThrow28);
                        _result.setUndoes(_tmpUndoes);
                        final int _tmpNotesFilled;
                        _tmpNotesFilled = _cursor.getInt(columnIndexOrThrow29);
                        _result.setNotesFilled(_tmpNotesFilled);
                        final int _tmpMisclicks;
                        _tmpMisclicks = _cursor.getInt(columnIndexOrThrow30);
                        _result.setMisclicks(_tmpMisclicks);
                        final int _tmpPencilOn;
                        _tmpPencilOn = _cursor.getInt(columnIndexOrThrow31);
                        _result.setPencilOn(_tmpPencilOn);
                        final int _tmpPencilOff;
                        _tmpPencilOff = _cursor.getInt(columnIndexOrThrow32);
                        _result.setPencilOff(_tmpPencilOff);
                        final int _tmpRewardedCancel;
                        _tmpRewardedCancel = _cursor.getInt(columnIndexOrThrow33);
                        _result.setRewardedCancel(_tmpRewardedCancel);
                        final int _tmpRewardedWatch;
                        _tmpRewardedWatch = _cursor.getInt(columnIndexOrThrow34);
                        _result.setRewardedWatch(_tmpRewardedWatch);
                        final int _tmpCountOfClicks;
                        _tmpCountOfClicks = _cursor.getInt(columnIndexOrThrow35);
                        _result.setCountOfClicks(_tmpCountOfClicks);
                        final int _tmpCountOfClicksFi;
                        _tmpCountOfClicksFi = _cursor.getInt(columnIndexOrThrow36);
                        _result.setCountOfClicksFi(_tmpCountOfClicksFi);
                        final int _tmpAmount;
                        _tmpAmount = _cursor.getInt(columnIndexOrThrow37);
                        _result.setZoomFieldAmount(_tmpAmount);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every path, including when a converter throws. The
                    // statement is kept, because later subscriptions reuse it.
                    _cursor.close();
                }
            }

            // The statement is released only when this callable is finalized, not after each
            // query, because the Maybe can be subscribed more than once and every subscription
            // re-runs the same bound statement. Releasing it in the finally block would hand a
            // pooled statement back while a later subscription still needs it.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Counts finished or interrupted season-0 games of one complexity played strictly after time.
     * time is in the same unit as lastPlayed. The query blocks the calling thread.
     */
    @Override
    public int updateWith(long time, String complexity) {
        // lastPlayed is compared with ">", so a row whose lastPlayed equals time is not counted.
        // For example, with time = 1000, a game at 1001 counts and one at 1000 does not. Unlike
        // countOfSince, there is no dcDate filter, so games with and without a dcDate are both
        // counted.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM SudokuGame WHERE seasonId = 0 AND state IN ('COMPLETED','INTERRUPTED') AND lastPlayed > ? AND complexity = ?", 2);
        // A null complexity binds NULL and matches nothing, which gives a count of 0.
        _statement.bindLong(1, time);
        if (complexity == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, complexity);
        }
        // Room rejects this blocking query when called inside a suspending transaction. The
        // Maybe-returning methods skip this check because their query runs later, on the
        // subscriber's thread.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) always returns one row, so the 0 fallback only guards an unexpected empty
            // cursor.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // Both the cursor and the statement are released here, because this method runs the
            // query once and does not keep the statement.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Finds the most recently played interrupted season-0 game that has a dcDate. It takes no
     * arguments, so nothing is bound and the acquire count is 0.
     */
    @Override
    public Maybe<GameMulti> findCurrent() {
        // This query and findCurrentByName split interrupted season-0 games by dcDate. This one
        // takes only rows that have a dcDate, and the other only rows without one, so a game is
        // visible to at most one of them.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SudokuGame WHERE seasonId = 0 AND dcDate IS NOT NULL AND state = 'INTERRUPTED' ORDER BY lastPlayed DESC LIMIT 1", 0);
        return Maybe.fromCallable(new Callable<GameMulti>() {
            @Override
            public GameMulti call() throws Exception {
                // As in findPair, the query runs on subscription. Each subscription re-queries, so
                // a later subscriber may see a different game.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
                    final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
                    final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(_cursor, "complexity");
                    final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayed");
                    final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsLeft");
                    final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(_cursor, "cells");
                    final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(_cursor, "solution");
                    final int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(_cursor, "dcDate");
                    final int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
                    final int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(_cursor, "commandStack");
                    final int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(_cursor, "attempt");
                    final int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(_cursor, "mistakesLimit");
                    final int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(_cursor, "mistakesCount");
                    final int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(_cursor, "mistakesCountAll");
                    final int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
                    final int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreTime");
                    final int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(_cursor, "trendId");
                    final int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(_cursor, "trendValue");
                    final int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsUsed");
                    final int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsEnded");
                    final int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsZero");
                    final int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsAdd");
                    final int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(_cursor, "pauses");
                    final int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(_cursor, "erases");
                    final int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(_cursor, "undoes");
                    final int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(_cursor, "notesFilled");
                    final int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(_cursor, "misclicks");
                    final int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(_cursor, "pencilOn");
                    final int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(_cursor, "pencilOff");
                    final int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardedCancel");
                    final int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardedWatch");
                    final int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfClicks");
                    final int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfClicksFi");
                    final int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(_cursor, "zoomFieldAmount");
                    final int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final GameMulti _result;
                    // When no interrupted game with a dcDate exists, null is returned and the
                    // Maybe completes empty.
                    if (_cursor.moveToFirst()) {
                        final String _tmp = _cursor.getString(columnIndexOrThrow38);
                        _result = new GameMulti(_tmp);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(columnIndexOrThrow);
                        _result.setId(_tmpId);
                        final int _tmpSeasonId;
                        _tmpSeasonId = _cursor.getInt(columnIndexOrThrow2);
                        _result.seasonId = _tmpSeasonId;
                        final int _tmpLevelId;
                        _tmpLevelId = _cursor.getInt(columnIndexOrThrow3);
                        _result.setLevelId(_tmpLevelId);
                        final String _tmp_1 = _cursor.getString(columnIndexOrThrow4);
                        _result.setComplexity(converters.parseComplexity(_tmp_1));
                        final String _tmp_2 = _cursor.getString(columnIndexOrThrow5);
                        _result.setState(converters.parseState(_tmp_2));
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(columnIndexOrThrow6);
                        _result.setTime(_tmpTime);
                        final long _tmpLastPlayed;
                        _tmpLastPlayed = _cursor.getLong(columnIndexOrThrow7);
                        _result.setLastPlayed(_tmpLastPlayed);
                        final int _tmpHintsLeft;
                        _tmpHintsLeft = _cursor.getInt(columnIndexOrThrow8);
                        _result.setHintsLeft(_tmpHintsLeft);
                        final String _tmp_3 = _cursor.getString(columnIndexOrThrow9);
                        _result.setCells(cellsConverter.decode(_tmp_3));
                        final String _tmpSolution;
                        _tmpSolution = _cursor.getString(columnIndexOrThrow10);
                        _result.setSolution(_tmpSolution);
                        final String _tmpDcDate;
                        _tmpDcDate = _cursor.getString(columnIndexOrThrow11);
                        _result.setDcDate(_tmpDcDate);
                        final String _tmp_4 = _cursor.getString(columnIndexOrThrow12);
                        _result.setTarget(converters.parseTarget(_tmp_4));
                        final byte[] _tmp_5 = _cursor.getBlob(columnIndexOrThrow13);
                        _result.setCommandStack(converters.deserialize(_tmp_5));
                        final int _tmpAttempt;
                        _tmpAttempt = _cursor.getInt(columnIndexOrThrow14);
                        _result.setAttempt(_tmpAttempt);
                        final int _tmpMistakesLimit;
                        _tmpMistakesLimit = _cursor.getInt(columnIndexOrThrow15);
                        _result.setMistakesLimit(_tmpMistakesLimit);
                        final int _tmpMistakesCount;
                        _tmpMistakesCount = _cursor.getInt(columnIndexOrThrow16);
                        _result.setMistakesCount(_tmpMistakesCount);
                        final int _tmpMistakesCountAll;
                        _tmpMistakesCountAll = _cursor.getInt(columnIndexOrThrow17);
                        _result.setMistakesCountAll(_tmpMistakesCountAll);
                        final int _tmpScore;
                        _tmpScore = _cursor.getInt(columnIndexOrThrow18);
                        _result.setScore(_tmpScore);
                        final long _tmpScoreTime;
                        _tmpScoreTime = _cursor.getLong(columnIndexOrThrow19);
                        _result.setScoreTime(_tmpScoreTime);
                        final String _tmpTrendId;
                        _tmpTrendId = _cursor.getString(columnIndexOrThrow20);
                        _result.setTrendId(_tmpTrendId);
                        final String _tmpTrendValue;
                        _tmpTrendValue = _cursor.getString(columnIndexOrThrow21);
                        _result.setTrendValue(_tmpTrendValue);
                        final int _tmpHintsUsed;
                        _tmpHintsUsed = _cursor.getInt(columnIndexOrThrow22);
                        _result.setHintsUsed(_tmpHintsUsed);
                        final int _tmpHintsEnded;
                        _tmpHintsEnded = _cursor.getInt(columnIndexOrThrow23);
                        _result.setHintsEnded(_tmpHintsEnded);
                        final int _tmpHintsZero;
                        _tmpHintsZero = _cursor.getInt(columnIndexOrThrow24);
                        _result.setHintsZero(_tmpHintsZero);
                        final int _tmpHintsAdd;
                        _tmpHintsAdd = _cursor.getInt(columnIndexOrThrow25);
                        _result.setHintsAdd(_tmpHintsAdd);
                        final int _tmpPauses;
                        _tmpPauses = _cursor.getInt(columnIndexOrThrow26);
                        _result.setPauses(_tmpPauses);
                        final int _tmpErases;
                        _tmpErases = _cursor.getInt(columnIndexOrThrow27);
                        _result.setErases(_tmpErases);
                        final int _tmpUndoes;
                        _tmpUndoes = _cursor.getInt(columnIndexOrThrow28);
                        _result.setUndoes(_tmpUndoes);
                        final int _tmpNotesFilled;
                        _tmpNotesFilled = _cursor.getInt(columnIndexOrThrow29);
                        _result.setNotesFilled(_tmpNotesFilled);
                        final int _tmpMisclicks;
                        _tmpMisclicks = _cursor.getInt(columnIndexOrThrow30);
                        _result.setMisclicks(_tmpMisclicks);
                        final int _tmpPencilOn;
                        _tmpPencilOn = _cursor.getInt(columnIndexOrThrow31);
                        _result.setPencilOn(_tmpPencilOn);
                        final int _tmpPencilOff;
                        _tmpPencilOff = _cursor.getInt(columnIndexOrThrow32);
                        _result.setPencilOff(_tmpPencilOff);
                        final int _tmpRewardedCancel;
                        _tmpRewardedCancel = _cursor.getInt(columnIndexOrThrow33);
                        _result.setRewardedCancel(_tmpRewardedCancel);
                        final int _tmpRewardedWatch;
                        _tmpRewardedWatch = _cursor.getInt(columnIndexOrThrow34);
                        _result.setRewardedWatch(_tmpRewardedWatch);
                        final int _tmpCountOfClicks;
                        _tmpCountOfClicks = _cursor.getInt(columnIndexOrThrow35);
                        _result.setCountOfClicks(_tmpCountOfClicks);
                        final int _tmpCountOfClicksFi;
                        _tmpCountOfClicksFi = _cursor.getInt(columnIndexOrThrow36);
                        _result.setCountOfClicksFi(_tmpCountOfClicksFi);
                        final int _tmpAmount;
                        _tmpAmount = _cursor.getInt(columnIndexOrThrow37);
                        _result.setZoomFieldAmount(_tmpAmount);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Released only at finalization, so that repeated subscriptions can reuse the
            // statement.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Blocking lookup of the most recently played interrupted season-0 game without a dcDate, for
     * one complexity. Returns null when none exists.
     */
    @Override
    public GameMulti findCurrentByName(String complexity) {
        final GameMulti _result;
        // A null complexity binds NULL, which "=" never matches, so the method then returns null.
        // The complexity argument must be the same string form the converters store in the column.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SudokuGame WHERE seasonId = 0 AND dcDate IS NULL AND state = 'INTERRUPTED' AND complexity = ? ORDER BY lastPlayed DESC LIMIT 1", 1);
        if (complexity == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, complexity);
        }
        // Must not run inside a suspending transaction, and it blocks the calling thread until the
        // row is mapped.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
            final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
            final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(_cursor, "complexity");
            final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayed");
            final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsLeft");
            final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(_cursor, "cells");
            final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(_cursor, "solution");
            final int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(_cursor, "dcDate");
            final int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
            final int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(_cursor, "commandStack");
            final int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(_cursor, "attempt");
            final int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(_cursor, "mistakesLimit");
            final int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(_cursor, "mistakesCount");
            final int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(_cursor, "mistakesCountAll");
            final int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
            final int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreTime");
            final int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(_cursor, "trendId");
            final int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(_cursor, "trendValue");
            final int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsUsed");
            final int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsEnded");
            final int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsZero");
            final int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsAdd");
            final int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(_cursor, "pauses");
            final int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(_cursor, "erases");
            final int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(_cursor, "undoes");
            final int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(_cursor, "notesFilled");
            final int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(_cursor, "misclicks");
            final int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(_cursor, "pencilOn");
            final int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(_cursor, "pencilOff");
            final int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardedCancel");
            final int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardedWatch");
            final int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfClicks");
            final int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfClicksFi");
            final int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(_cursor, "zoomFieldAmount");
            final int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            // The result is null with no row. Callers must handle null directly, since there is no
            // Maybe wrapper here.
            if (_cursor.moveToFirst()) {
                final String _tmp = _cursor.getString(columnIndexOrThrow38);
                _result = new GameMulti(_tmp);
                final int _tmpId;
                _tmpId = _cursor.getInt(columnIndexOrThrow);
                _result.setId(_tmpId);
                final int _tmpSeasonId;
                _tmpSeasonId = _cursor.getInt(columnIndexOrThrow2);
                _result.seasonId = _tmpSeasonId;
                final int _tmpLevelId;
                _tmpLevelId = _cursor.getInt(columnIndexOrThrow3);
                _result.setLevelId(_tmpLevelId);
                final String _tmp_1 = _cursor.getString(columnIndexOrThrow4);
                _result.setComplexity(converters.parseComplexity(_tmp_1));
                final String _tmp_2 = _cursor.getString(columnIndexOrThrow5);
                _result.setState(converters.parseState(_tmp_2));
                final long _tmpTime;
                _tmpTime = _cursor.getLong(columnIndexOrThrow6);
                _result.setTime(_tmpTime);
                final long _tmpLastPlayed;
                _tmpLastPlayed = _cursor.getLong(columnIndexOrThrow7);
                _result.setLastPlayed(_tmpLastPlayed);
                final int _tmpHintsLeft;
                _tmpHintsLeft = _cursor.getInt(columnIndexOrThrow8);
                _result.setHintsLeft(_tmpHintsLeft);
                final String _tmp_3 = _cursor.getString(columnIndexOrThrow9);
                _result.setCells(cellsConverter.decode(_tmp_3));
                final String _tmpSolution;
                _tmpSolution = _cursor.getString(columnIndexOrThrow10);
                _result.setSolution(_tmpSolution);
                final String _tmpDcDate;
                _tmpDcDate = _cursor.getString(columnIndexOrThrow11);
                _result.setDcDate(_tmpDcDate);
                final String _tmp_4 = _cursor.getString(columnIndexOrThrow12);
                _result.setTarget(converters.parseTarget(_tmp_4));
                final byte[] _tmp_5 = _cursor.getBlob(columnIndexOrThrow13);
                _result.setCommandStack(converters.deserialize(_tmp_5));
                final int _tmpAttempt;
                _tmpAttempt = _cursor.getInt(columnIndexOrThrow14);
                _result.setAttempt(_tmpAttempt);
                final int _tmpMistakesLimit;
                _tmpMistakesLimit = _cursor.getInt(columnIndexOrThrow15);
                _result.setMistakesLimit(_tmpMistakesLimit);
                final int _tmpMistakesCount;
                _tmpMistakesCount = _cursor.getInt(columnIndexOrThrow16);
                _result.setMistakesCount(_tmpMistakesCount);
                final int _tmpMistakesCountAll;
                _tmpMistakesCountAll = _cursor.getInt(columnIndexOrThrow17);
                _result.setMistakesCountAll(_tmpMistakesCountAll);
                final int _tmpScore;
                _tmpScore = _cursor.getInt(columnIndexOrThrow18);
                _result.setScore(_tmpScore);
                final long _tmpScoreTime;
                _tmpScoreTime = _cursor.getLong(columnIndexOrThrow19);
                _result.setScoreTime(_tmpScoreTime);
                final String _tmpTrendId;
                _tmpTrendId = _cursor.getString(columnIndexOrThrow20);
                _result.setTrendId(_tmpTrendId);
                final String _tmpTrendValue;
                _tmpTrendValue = _cursor.getString(columnIndexOrThrow21);
                _result.setTrendValue(_tmpTrendValue);
                final int _tmpHintsUsed;
                _tmpHintsUsed = _cursor.getInt(columnIndexOrThrow22);
                _result.setHintsUsed(_tmpHintsUsed);
                final int _tmpHintsEnded;
                _tmpHintsEnded = _cursor.getInt(columnIndexOrThrow23);
                _result.setHintsEnded(_tmpHintsEnded);
                final int _tmpHintsZero;
                _tmpHintsZero = _cursor.getInt(columnIndexOrThrow24);
                _result.setHintsZero(_tmpHintsZero);
                final int _tmpHintsAdd;
                _tmpHintsAdd = _cursor.getInt(columnIndexOrThrow25);
                _result.setHintsAdd(_tmpHintsAdd);
                final int _tmpPauses;
                _tmpPauses = _cursor.getInt(columnIndexOrThrow26);
                _result.setPauses(_tmpPauses);
                final int _tmpErases;
                _tmpErases = _cursor.getInt(columnIndexOrThrow27);
                _result.setErases(_tmpErases);
                final int _tmpUndoes;
                _tmpUndoes = _cursor.getInt(columnIndexOrThrow28);
                _result.setUndoes(_tmpUndoes);
                final int _tmpNotesFilled;
                _tmpNotesFilled = _cursor.getInt(columnIndexOrThrow29);
                _result.setNotesFilled(_tmpNotesFilled);
                final int _tmpMisclicks;
                _tmpMisclicks = _cursor.getInt(columnIndexOrThrow30);
                _result.setMisclicks(_tmpMisclicks);
                final int _tmpPencilOn;
                _tmpPencilOn = _cursor.getInt(columnIndexOrThrow31);
                _result.setPencilOn(_tmpPencilOn);
                final int _tmpPencilOff;
                _tmpPencilOff = _cursor.getInt(columnIndexOrThrow32);
                _result.setPencilOff(_tmpPencilOff);
                final int _tmpRewardedCancel;
                _tmpRewardedCancel = _cursor.getInt(columnIndexOrThrow33);
                _result.setRewardedCancel(_tmpRewardedCancel);
                final int _tmpRewardedWatch;
                _tmpRewardedWatch = _cursor.getInt(columnIndexOrThrow34);
                _result.setRewardedWatch(_tmpRewardedWatch);
                final int _tmpCountOfClicks;
                _tmpCountOfClicks = _cursor.getInt(columnIndexOrThrow35);
                _result.setCountOfClicks(_tmpCountOfClicks);
                final int _tmpCountOfClicksFi;
                _tmpCountOfClicksFi = _cursor.getInt(columnIndexOrThrow36);
                _result.setCountOfClicksFi(_tmpCountOfClicksFi);
                final int _tmpAmount;
                _tmpAmount = _cursor.getInt(columnIndexOrThrow37);
                _result.setZoomFieldAmount(_tmpAmount);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // The statement is released right after the single use, unlike the Maybe variants,
            // which release it at finalization.
            _statement.release();
        }
    }

    /**
     * Counts finished or interrupted season-0 games with no dcDate, for one complexity, played at
     * or after from. The count is delivered lazily as a Maybe.
     */
    @Override
    public Maybe<Integer> countOfSince(String complexity, long from) {
        // lastPlayed is compared with ">=", so from = 1000 counts a game played at exactly 1000.
        // Only rows with a NULL dcDate are included.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM SudokuGame WHERE dcDate IS NULL AND seasonId = 0 AND state IN ('COMPLETED','INTERRUPTED') AND complexity = ? AND lastPlayed >= ?", 2);
        if (complexity == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, complexity);
        }
        // from is bound at call time. Every subscription counts from the same starting point, even
        // if it subscribes much later.
        _statement.bindLong(2, from);
        return Maybe.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final Integer _tmp;
                    if (_cursor.moveToFirst()) {
                        // COUNT(*) always yields exactly one non-null row, even when no game
                        // matches. These null branches therefore never fire in practice, and the
                        // Maybe emits a count, 0 when nothing matches, rather than completing
                        // empty.
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                    } else {
                        _tmp = null;
                    }
                    return _tmp;
                } finally {
                    // The cursor is closed on every path. The statement stays bound for reuse by
                    // later subscriptions.
                    _cursor.close();
                }
            }

            // Released only when the callable is finalized, so each re-subscription still has a
            // bound statement to run.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
