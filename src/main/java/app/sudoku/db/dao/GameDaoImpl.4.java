package app.sudoku.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.level.config.GameMulti;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

// Room DAO over the SudokuGame table: finished and pending games, best scores and times.
public final class GameDaoImpl implements GameRecordDao {

    public final RoomDatabase __db;

    public final EntityInsertionAdapter<GameMulti> __insertionAdapterOfGameMulti;

    public final EntityDeletionOrUpdateAdapter<GameMulti> __updateAdapterOfGameMulti;

    @Override
    public Single<List<GameMulti>> listSince(long dcTimestamp) {
        // The lower bound on lastPlayed is inclusive. With an argument of 5000, a game last played
        // at exactly 5000 is returned. Only completed games with seasonId 0 and no dcDate qualify.
        final String sql = "SELECT * FROM SudokuGame WHERE dcDate IS NULL AND seasonId = 0 AND state = 'COMPLETED' AND lastPlayed >= ?";
        // The statement is bound once here and reused on every subscription, because each
        // subscribe calls call() again. That is why it goes back to the pool only in finalize and
        // not after the first run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, dcTimestamp);
        // Nothing runs until subscription, and then it runs on the subscribing thread. The caller
        // must pick a scheduler, since Room refuses queries on the main thread unless the database
        // allows them.
        return RxRoom.createSingle(new Callable<List<GameMulti>>() {
            @Override
            public List<GameMulti> call() throws java.lang.Exception {
                // No cancellation signal is passed, so a query that has started runs to the end
                // even if the subscriber disposes.
                final Cursor _cursor = DBUtil.query(GameDaoImpl.getDatabase(GameDaoImpl.this), _statement, false, null);
                try {
                    // Column positions are looked up by name once before the loop. If a column is
                    // missing, this throws and the Single fails, rather than yielding rows with
                    // fields missing.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
                    final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
                    final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "complexity");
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
                    // Setter names differ from column names from here to the end of the block, so
                    // each pairing below is fixed by the column name: hintsUsed feeds
                    // setRowMistakes, hintsEnded setColumnHits, hintsZero setSectorMistakes,
                    // hintsAdd setRowHits, pauses setAttempts, erases setEraseCount, undoes
                    // setFillCount, notesFilled setNoteCount, pencilOn setCheckCount, pencilOff
                    // setRedoCount, rewardedCancel setWrongCount, rewardedWatch setHintsUsed,
                    // countOfClicks setFlagCount, countOfClicksFi setRowCount and zoomFieldAmount
                    // setSectorCount. Renaming a column means changing its string here and in the
                    // two other full-row readers.
                    final int _cursorIndexOfRowMistakes = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsUsed");
                    final int _cursorIndexOfColumnHits = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsEnded");
                    final int _cursorIndexOfSectorMistakes = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsZero");
                    final int _cursorIndexOfRowHits = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsAdd");
                    final int _cursorIndexOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "pauses");
                    final int _cursorIndexOfEraseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "erases");
                    final int _cursorIndexOfFillCount = CursorUtil.getColumnIndexOrThrow(_cursor, "undoes");
                    final int _cursorIndexOfNoteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notesFilled");
                    final int _cursorIndexOfMisclicks = CursorUtil.getColumnIndexOrThrow(_cursor, "misclicks");
                    final int _cursorIndexOfCheckCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pencilOn");
                    final int _cursorIndexOfRedoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pencilOff");
                    final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardedCancel");
                    final int _cursorIndexOfHintsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardedWatch");
                    final int _cursorIndexOfFlagCount = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfClicks");
                    final int _cursorIndexOfRowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfClicksFi");
                    final int _cursorIndexOfSectorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "zoomFieldAmount");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    // Sized from the row count so the list does not grow while rows are added.
                    final List<GameMulti> _result = new ArrayList<GameMulti>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits every row. An
                    // empty result gives an empty list rather than null, which keeps the Single
                    // from failing on a null value.
                    while (_cursor.moveToNext()) {
                        final GameMulti _item;
                        final String _tmpType;
                        // The type column is read first because GameMulti can only be built with
                        // it. Every other field is set on the instance afterwards.
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        _item = new GameMulti(_tmpType);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setGameId(_tmpId);
                        final int _tmpSeasonId;
                        _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
                        // seasonId is written straight to the field; every other value goes
                        // through a setter.
                        _item.seasonId = _tmpSeasonId;
                        final int _tmpLevelId;
                        _tmpLevelId = _cursor.getInt(_cursorIndexOfLevelId);
                        _item.setLevelId(_tmpLevelId);
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfDifficulty);
                        // The stored difficulty lives in the "complexity" column and is turned
                        // back into its type by the shared converters.
                        _item.setDifficulty(GameDaoImpl.getConverters(GameDaoImpl.this).difficultyFromString(_tmp));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfState);
                        _item.setState(GameDaoImpl.getConverters(GameDaoImpl.this).stateFromString(_tmp_1));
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
                        // The board is stored as text in "cells" and is rebuilt by the cells
                        // converter rather than the general converters.
                        _item.setBoard(GameDaoImpl.getCellsConverter(GameDaoImpl.this).cellsFromString(_tmp_2));
                        final String _tmpSolution;
                        _tmpSolution = _cursor.getString(_cursorIndexOfSolution);
                        _item.setSolution(_tmpSolution);
                        final String _tmpDcDate;
                        _tmpDcDate = _cursor.getString(_cursorIndexOfDcDate);
                        _item.setDcDate(_tmpDcDate);
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfTarget);
                        _item.setTarget(GameDaoImpl.getConverters(GameDaoImpl.this).targetFromString(_tmp_3));
                        final byte[] _tmp_4;
                        // The command stack is the one blob column and is decoded from raw bytes.
                        _tmp_4 = _cursor.getBlob(_cursorIndexOfCommandStack);
                        _item.setCommandStack(GameDaoImpl.getConverters(GameDaoImpl.this).commandStackFromBytes(_tmp_4));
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
                        final int _tmpNoteCount;
                        _tmpNoteCount = _cursor.getInt(_cursorIndexOfNoteCount);
                        _item.setNoteCount(_tmpNoteCount);
                        final int _tmpMisclicks;
                        _tmpMisclicks = _cursor.getInt(_cursorIndexOfMisclicks);
                        _item.setMisclicks(_tmpMisclicks);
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
                    // Closing in finally releases the cursor even when a converter throws partway
                    // through the rows. In that case the partly built list is dropped and the
                    // error reaches the subscriber.
                    _cursor.close();
                }
            }

            // Hands the query back to the pool once the callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Maybe<Integer> countMatching(String difficulty) {
        // Returns the highest score, not a count, among completed games with seasonId 0 for one
        // complexity. The dcDate value is not filtered here. A null difficulty binds NULL, which
        // matches no row, so the Maybe completes empty.
        final String sql = "SELECT score FROM SudokuGame WHERE complexity = ? AND seasonId = 0 AND state = 'COMPLETED' ORDER BY score DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        if (difficulty == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, difficulty);
        }
        // Maybe.fromCallable completes without a value when call() returns null. Every null
        // _result below therefore becomes an empty Maybe rather than an error.
        return Maybe.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(GameDaoImpl.getDatabase(GameDaoImpl.this), _statement, false, null);
                try {
                    final Integer _result;
                    // No matching completed game leaves the cursor empty, so the result is null
                    // and the Maybe completes empty.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        // A NULL score in the top row is treated the same as no row.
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

    @Override
    public Maybe<GameMulti> findFirst() {
        // Picks the most recently played game with seasonId 0 and no dcDate, in any state, so
        // unfinished games can be returned. If several rows share the top lastPlayed, SQL leaves
        // the choice between them unspecified.
        final String sql = "SELECT * FROM SudokuGame WHERE dcDate IS NULL AND seasonId = 0 ORDER BY lastPlayed DESC LIMIT 1";
        // The query takes no arguments, so nothing is bound before the callable runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        return Maybe.fromCallable(new Callable<GameMulti>() {
            @Override
            public GameMulti call() throws Exception {
                final Cursor _cursor = DBUtil.query(GameDaoImpl.getDatabase(GameDaoImpl.this), _statement, false, null);
                try {
                    // Same column lookup as in listSince, including the mismatched
                    // column-to-setter pairing further down.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
                    final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
                    final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "complexity");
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
                    final int _cursorIndexOfNoteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notesFilled");
                    final int _cursorIndexOfMisclicks = CursorUtil.getColumnIndexOrThrow(_cursor, "misclicks");
                    final int _cursorIndexOfCheckCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pencilOn");
                    final int _cursorIndexOfRedoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pencilOff");
                    final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardedCancel");
                    final int _cursorIndexOfHintsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardedWatch");
                    final int _cursorIndexOfFlagCount = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfClicks");
                    final int _cursorIndexOfRowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfClicksFi");
                    final int _cursorIndexOfSectorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "zoomFieldAmount");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final GameMulti _result;
                    // Only the first row is read. LIMIT 1 already guarantees there is no second
                    // row.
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
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfDifficulty);
                        _result.setDifficulty(GameDaoImpl.getConverters(GameDaoImpl.this).difficultyFromString(_tmp));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfState);
                        _result.setState(GameDaoImpl.getConverters(GameDaoImpl.this).stateFromString(_tmp_1));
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
                        _result.setBoard(GameDaoImpl.getCellsConverter(GameDaoImpl.this).cellsFromString(_tmp_2));
                        final String _tmpSolution;
                        _tmpSolution = _cursor.getString(_cursorIndexOfSolution);
                        _result.setSolution(_tmpSolution);
                        final String _tmpDcDate;
                        _tmpDcDate = _cursor.getString(_cursorIndexOfDcDate);
                        _result.setDcDate(_tmpDcDate);
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfTarget);
                        _result.setTarget(GameDaoImpl.getConverters(GameDaoImpl.this).targetFromString(_tmp_3));
                        final byte[] _tmp_4;
                        _tmp_4 = _cursor.getBlob(_cursorIndexOfCommandStack);
                        _result.setCommandStack(GameDaoImpl.getConverters(GameDaoImpl.this).commandStackFromBytes(_tmp_4));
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
                        final int _tmpNoteCount;
                        _tmpNoteCount = _cursor.getInt(_cursorIndexOfNoteCount);
                        _result.setNoteCount(_tmpNoteCount);
                        final int _tmpMisclicks;
                        _tmpMisclicks = _cursor.getInt(_cursorIndexOfMisclicks);
                        _result.setMisclicks(_tmpMisclicks);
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
                        // With no row to read, null is returned, so the Maybe completes empty
                        // instead of emitting a half-built game.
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

    @Override
    public Maybe<Long> lastIdByName(String name) {
        // Returns the shortest time, not an id, among completed games of one complexity with
        // seasonId above 0 and no dcDate. Times under 1000 are skipped. Example: stored times 800,
        // 1500 and 2300 give 1500. If only 800 is stored, the Maybe completes empty.
        final String sql = "SELECT time FROM SudokuGame WHERE complexity = ? AND dcDate IS NULL AND seasonId > 0 AND state = 'COMPLETED' AND time >= 1000 ORDER BY time ASC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        return Maybe.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                final Cursor _cursor = DBUtil.query(GameDaoImpl.getDatabase(GameDaoImpl.this), _statement, false, null);
                try {
                    final Long _result;
                    // No qualifying game gives an empty cursor, so the Maybe completes empty.
                    if (_cursor.moveToFirst()) {
                        final Long _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            // Read as a long because the same "time" column feeds setTimeSpent,
                            // which takes a long.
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

    @Override
    public Single<List<GameMulti>> listFrom(long dcTimestamp) {
        // This uses a strict bound, unlike the inclusive one in listSince. A game whose lastPlayed
        // equals the argument is left out here but included there. Only rows with a dcDate
        // qualify, whatever their seasonId.
        final String sql = "SELECT * FROM SudokuGame WHERE dcDate IS NOT NULL AND state = 'COMPLETED' AND lastPlayed > ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, dcTimestamp);
        return RxRoom.createSingle(new Callable<List<GameMulti>>() {
            @Override
            public List<GameMulti> call() throws java.lang.Exception {
                final Cursor _cursor = DBUtil.query(GameDaoImpl.getDatabase(GameDaoImpl.this), _statement, false, null);
                try {
                    // Same column lookup and pairing as listSince. The two readers must stay in
                    // step with each other and with the table.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
                    final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
                    final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "complexity");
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
                    final int _cursorIndexOfNoteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notesFilled");
                    final int _cursorIndexOfMisclicks = CursorUtil.getColumnIndexOrThrow(_cursor, "misclicks");
                    final int _cursorIndexOfCheckCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pencilOn");
                    final int _cursorIndexOfRedoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pencilOff");
                    final int _cursorIndexOfWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardedCancel");
                    final int _cursorIndexOfHintsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardedWatch");
                    final int _cursorIndexOfFlagCount = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfClicks");
                    final int _cursorIndexOfRowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfClicksFi");
                    final int _cursorIndexOfSectorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "zoomFieldAmount");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    // Sized from the row count. An empty result still yields an empty list, so the
                    // Single succeeds.
                    final List<GameMulti> _result = new ArrayList<GameMulti>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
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
                        _tmp = _cursor.getString(_cursorIndexOfDifficulty);
                        _item.setDifficulty(GameDaoImpl.getConverters(GameDaoImpl.this).difficultyFromString(_tmp));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfState);
                        _item.setState(GameDaoImpl.getConverters(GameDaoImpl.this).stateFromString(_tmp_1));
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
                        _item.setBoard(GameDaoImpl.getCellsConverter(GameDaoImpl.this).cellsFromString(_tmp_2));
                        final String _tmpSolution;
                        _tmpSolution = _cursor.getString(_cursorIndexOfSolution);
                        _item.setSolution(_tmpSolution);
                        final String _tmpDcDate;
                        _tmpDcDate = _cursor.getString(_cursorIndexOfDcDate);
                        _item.setDcDate(_tmpDcDate);
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfTarget);
                        _item.setTarget(GameDaoImpl.getConverters(GameDaoImpl.this).targetFromString(_tmp_3));
                        final byte[] _tmp_4;
                        _tmp_4 = _cursor.getBlob(_cursorIndexOfCommandStack);
                        _item.setCommandStack(GameDaoImpl.getConverters(GameDaoImpl.this).commandStackFromBytes(_tmp_4));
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
                        final int _tmpNoteCount;
                        _tmpNoteCount = _cursor.getInt(_cursorIndexOfNoteCount);
                        _item.setNoteCount(_tmpNoteCount);
                        final int _tmpMisclicks;
                        _tmpMisclicks = _cursor.getInt(_cursorIndexOfMisclicks);
                        _item.setMisclicks(_tmpMisclicks);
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

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Maybe<Long> maxId() {
        // Returns the shortest time, not a maximum or an id, over every completed game that has a
        // dcDate. It applies no complexity or season filter and has the same lower bound of 1000
        // as lastIdByName.
        final String sql = "SELECT time FROM SudokuGame WHERE dcDate IS NOT NULL AND state = 'COMPLETED' AND time >= 1000 ORDER BY time ASC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        return Maybe.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                final Cursor _cursor = DBUtil.query(GameDaoImpl.getDatabase(GameDaoImpl.this), _statement, false, null);
                try {
                    final Long _result;
                    // An empty cursor means no completed game with a dcDate reached the 1000
                    // bound, and the Maybe completes empty.
                    if (_cursor.moveToFirst()) {
                        final Long _tmp;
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

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Maybe<Integer> countOf(String complexity) {
        // COUNT(*) always yields exactly one row, so this Maybe always emits a value and never
        // completes empty. With no matching games it emits 0. A null complexity binds NULL, and
        // "complexity = NULL" is never true in SQL, so that also emits 0.
        final String sql = "SELECT COUNT(*) FROM SudokuGame WHERE dcDate IS NULL AND seasonId = 0 AND state = 'COMPLETED' AND complexity = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        if (complexity == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, complexity);
        }
        return Maybe.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(GameDaoImpl.getDatabase(GameDaoImpl.this), _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        // COUNT(*) never yields NULL, so this branch is not taken for this query.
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

}
