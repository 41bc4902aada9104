package app.sudoku.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.board.codec.SaveCodec;
import app.level.config.GameMulti;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO over the SudokuGame table. Rx-returning methods build their statement when called but run
 * the query only on subscription, on whatever scheduler the subscriber uses. The int-returning
 * methods run synchronously on the calling thread.
 */
public final class GameDaoImpl implements GameRecordDao {
  public final RoomDatabase __db;

  public final g.a0.d<GameMulti> __insertionAdapterOfGameDb;

  public final EntityDeletionOrUpdateAdapter<GameMulti> __updateAdapterOfGameDb;

  public final SaveCodec __cellsConverter = new SaveCodec();

  @Override
  public Single<List<GameMulti>> listAll() {
    // Only rows with a dcDate that are neither completed nor interrupted. Newest dcDate comes
    // first, and lastPlayed breaks ties within one dcDate.
    final String _sql = "SELECT * FROM SudokuGame WHERE dcDate IS NOT NULL AND state NOT IN ('COMPLETED','INTERRUPTED') ORDER BY dcDate DESC, lastPlayed DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<GameMulti>>() {
      @Override
      public List<GameMulti> call() throws Exception {
        final Cursor _cursor = DBUtil.query(GameDaoImpl.getDatabase(GameDaoImpl.this), _statement, false, null);
        try {
          // getColumnIndexOrThrow fails the whole read if any of these columns is absent from the
          // result. Renaming a column in the schema without changing it here breaks every load at
          // run time.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
          final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
          final int _cursorIndexOfComplexity = CursorUtil.getColumnIndexOrThrow(_cursor, "complexity");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfTimeSpent = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfLastPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayed");
          final int _cursorIndexOfHintsLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsLeft");
          final int _cursorIndexOfBoardGamePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "cells");
          final int _cursorIndexOfSolution = CursorUtil.getColumnIndexOrThrow(_cursor, "solution");
          final int _cursorIndexOfDcDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dcDate");
          final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
          final int _cursorIndexOfCommandStack = CursorUtil.getColumnIndexOrThrow(_cursor, "commandStack");
          final int _cursorIndexOfAttempt = CursorUtil.getColumnIndexOrThrow(_cursor, "attempt");
          final int _cursorIndexOfMistakeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "mistakesLimit");
          final int _cursorIndexOfMistakes = CursorUtil.getColumnIndexOrThrow(_cursor, "mistakesCount");
          final int _cursorIndexOfMistakesAll = CursorUtil.getColumnIndexOrThrow(_cursor, "mistakesCountAll");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreTime");
          final int _cursorIndexOfTrendId = CursorUtil.getColumnIndexOrThrow(_cursor, "trendId");
          final int _cursorIndexOfTrendValue = CursorUtil.getColumnIndexOrThrow(_cursor, "trendValue");
          final int _cursorIndexOfHintsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsUsed");
          final int _cursorIndexOfEndedHintsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsEnded");
          final int _cursorIndexOfZeroHintsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsZero");
          final int _cursorIndexOfAddHintsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsAdd");
          final int _cursorIndexOfPauseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pauses");
          final int _cursorIndexOfClearCount = CursorUtil.getColumnIndexOrThrow(_cursor, "erases");
          final int _cursorIndexOfUndoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "undoes");
          final int _cursorIndexOfFilledNotesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notesFilled");
          final int _cursorIndexOfMissedClickCount = CursorUtil.getColumnIndexOrThrow(_cursor, "misclicks");
          final int _cursorIndexOfNoteCountOn = CursorUtil.getColumnIndexOrThrow(_cursor, "pencilOn");
          final int _cursorIndexOfNoteCountOff = CursorUtil.getColumnIndexOrThrow(_cursor, "pencilOff");
          final int _cursorIndexOfAdvCanceledCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardedCancel");
          final int _cursorIndexOfAdvCompletedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardedWatch");
          final int _cursorIndexOfCountOfClicks = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfClicks");
          final int _cursorIndexOfCountOfClicksFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfClicksFi");
          final int _cursorIndexOfAmountIncrements = CursorUtil.getColumnIndexOrThrow(_cursor, "zoomFieldAmount");
          // The "type" column is read first because it is the only value GameMulti takes in its
          // constructor.
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // Presized to the row count, so an empty result gives an empty list, never null.
          final List<GameMulti> _result = new ArrayList<GameMulti>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final GameMulti _item = new GameMulti(_tmpUrl);
            _item.setGameId(_cursor.getInt(_cursorIndexOfId));
            // seasonId is assigned as a field; it has no setter call like the others.
            _item.seasonId = _cursor.getInt(_cursorIndexOfSeasonId);
            _item.setLevelId(_cursor.getInt(_cursorIndexOfLevelId));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfComplexity);
            _item.setDifficulty(GameDaoImpl.getConverters(GameDaoImpl.this).parseComplexity(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfState);
            _item.setState(GameDaoImpl.getConverters(GameDaoImpl.this).parseState(_tmp_1));
            _item.setTimeSpent(_cursor.getLong(_cursorIndexOfTimeSpent));
            _item.setLastPlayed(_cursor.getLong(_cursorIndexOfLastPlayed));
            _item.setHintsLeft(_cursor.getInt(_cursorIndexOfHintsLeft));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfBoardGamePosition);
            _item.setBoard(GameDaoImpl.getCellsConverter(GameDaoImpl.this).decode(_tmp_2));
            _item.setSolution(_cursor.getString(_cursorIndexOfSolution));
            _item.setDcDate(_cursor.getString(_cursorIndexOfDcDate));
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfTarget);
            _item.setTarget(GameDaoImpl.getConverters(GameDaoImpl.this).parseTarget(_tmp_3));
            final byte[] _tmp_4;
            _tmp_4 = _cursor.getBlob(_cursorIndexOfCommandStack);
            _item.setCommandStack(GameDaoImpl.getConverters(GameDaoImpl.this).deserialize(_tmp_4));
            _item.setAttempt(_cursor.getInt(_cursorIndexOfAttempt));
            _item.setMistakesLimit(_cursor.getInt(_cursorIndexOfMistakeLimit));
            _item.setMistakesCount(_cursor.getInt(_cursorIndexOfMistakes));
            _item.setMistakesCountAll(_cursor.getInt(_cursorIndexOfMistakesAll));
            _item.setScore(_cursor.getInt(_cursorIndexOfScore));
            _item.setScoreTime(_cursor.getLong(_cursorIndexOfTime));
            _item.setTrendId(_cursor.getString(_cursorIndexOfTrendId));
            _item.setTrendValue(_cursor.getString(_cursorIndexOfTrendValue));
            _item.setHintsUsed(_cursor.getInt(_cursorIndexOfHintsCount));
            // Column-to-setter pairs follow the index variables, not the setter names:
            // "hintsEnded" feeds setColumnHits, "pauses" feeds setAttempts, and so on. Change a
            // column and its setter together.
            _item.setColumnHits(_cursor.getInt(_cursorIndexOfEndedHintsCount));
            _item.setSectorMistakes(_cursor.getInt(_cursorIndexOfZeroHintsCount));
            _item.setRowHits(_cursor.getInt(_cursorIndexOfAddHintsCount));
            _item.setAttempts(_cursor.getInt(_cursorIndexOfPauseCount));
            _item.setEraseCount(_cursor.getInt(_cursorIndexOfClearCount));
            _item.setUndoCount(_cursor.getInt(_cursorIndexOfUndoCount));
            _item.setRowMistakes(_cursor.getInt(_cursorIndexOfFilledNotesCount));
            _item.setMisclicks(_cursor.getInt(_cursorIndexOfMissedClickCount));
            _item.setCheckCount(_cursor.getInt(_cursorIndexOfNoteCountOn));
            _item.setRedoCount(_cursor.getInt(_cursorIndexOfNoteCountOff));
            _item.setWrongCount(_cursor.getInt(_cursorIndexOfAdvCanceledCount));
            _item.setRewardedWatch(_cursor.getInt(_cursorIndexOfAdvCompletedCount));
            _item.setFlagCount(_cursor.getInt(_cursorIndexOfCountOfClicks));
            _item.setRowCount(_cursor.getInt(_cursorIndexOfCountOfClicksFirst));
            _item.setSectorCount(_cursor.getInt(_cursorIndexOfAmountIncrements));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when a converter throws partway through a
          // row.
          _cursor.close();
        }
      }

      // The statement stays acquired for the life of the source so that each new subscription can
      // run it again.
      @Override
      public void finalize() {
        // Returns the query to the pool once the source is collected.
        _statement.release();
      }
    });
  }

  @Override
  public Completable insertRecord(final GameMulti record) {
    // Nothing is written until the Completable is subscribed, and each subscription repeats the
    // write.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction ends in finally. It commits only when setTransactionSuccessful was
        // reached, so an exception from handle leaves the table unchanged.
        GameDaoImpl.getDatabase(GameDaoImpl.this).beginTransaction();
        try {
          GameDaoImpl.getUpdateAdapter(GameDaoImpl.this).handle(record);
          GameDaoImpl.getDatabase(GameDaoImpl.this).setTransactionSuccessful();
          return null;
        } finally {
          GameDaoImpl.getDatabase(GameDaoImpl.this).endTransaction();
        }
      }
    });
  }

  @Override
  public int updateRecord(final GameMulti record) {
    int _total = 0;
    // This blocking method must not be called while a suspending Room transaction is in progress
    // on this thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows it changed, which is 0 when no row matches the record's
      // key.
      _total += __updateAdapterOfGameDb.handle(record);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<Integer> countAllRows() {
    // Counts completed season-0 rows with no mistakes that do have a dcDate.
    final String _sql = "SELECT COUNT(*) FROM SudokuGame WHERE seasonId = 0 AND state = 'COMPLETED' AND mistakesCountAll = 0 AND dcDate IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(GameDaoImpl.getDatabase(GameDaoImpl.this), _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) returns exactly one non-null row, so this Maybe emits a value, 0 included,
          // and never completes empty.
          if(_cursor.moveToFirst()) {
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
        // Returns the query to the pool once the source is collected.
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<Integer> countDistinct(final String difficulty) {
    // Same filters as countAllRows except that dcDate must be NULL and complexity must match the
    // argument.
    final String _sql = "SELECT COUNT(*) FROM SudokuGame WHERE seasonId = 0 AND state = 'COMPLETED' AND mistakesCountAll = 0 AND dcDate IS NULL AND complexity = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL makes "complexity = ?" false for every row, so a null difficulty counts 0.
    if (difficulty == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, difficulty);
    }
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(GameDaoImpl.getDatabase(GameDaoImpl.this), _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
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
        // Returns the query to the pool once the source is collected.
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<Integer> countPending() {
    // Counts every completed row in any season, with or without a dcDate.
    final String _sql = "SELECT COUNT(*) FROM SudokuGame WHERE state = 'COMPLETED'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(GameDaoImpl.getDatabase(GameDaoImpl.this), _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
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
        // Returns the query to the pool once the source is collected.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<GameMulti>> listPending() {
    // The counterpart of listAll: season-0 rows without a dcDate that are still unfinished, most
    // recently played first.
    final String _sql = "SELECT * FROM SudokuGame WHERE seasonId = 0 AND dcDate IS NULL AND state NOT IN ('COMPLETED','INTERRUPTED') ORDER BY lastPlayed DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<GameMulti>>() {
      @Override
      public List<GameMulti> call() throws Exception {
        final Cursor _cursor = DBUtil.query(GameDaoImpl.getDatabase(GameDaoImpl.this), _statement, false, null);
        try {
          // Same column mapping as listAll; both blocks must change together.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
          final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
          final int _cursorIndexOfComplexity = CursorUtil.getColumnIndexOrThrow(_cursor, "complexity");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfTimeSpent = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfLastPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayed");
          final int _cursorIndexOfHintsLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsLeft");
          final int _cursorIndexOfBoardGamePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "cells");
          final int _cursorIndexOfSolution = CursorUtil.getColumnIndexOrThrow(_cursor, "solution");
          final int _cursorIndexOfDcDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dcDate");
          final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
          final int _cursorIndexOfCommandStack = CursorUtil.getColumnIndexOrThrow(_cursor, "commandStack");
          final int _cursorIndexOfAttempt = CursorUtil.getColumnIndexOrThrow(_cursor, "attempt");
          final int _cursorIndexOfMistakeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "mistakesLimit");
          final int _cursorIndexOfMistakes = CursorUtil.getColumnIndexOrThrow(_cursor, "mistakesCount");
          final int _cursorIndexOfMistakesAll = CursorUtil.getColumnIndexOrThrow(_cursor, "mistakesCountAll");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreTime");
          final int _cursorIndexOfTrendId = CursorUtil.getColumnIndexOrThrow(_cursor, "trendId");
          final int _cursorIndexOfTrendValue = CursorUtil.getColumnIndexOrThrow(_cursor, "trendValue");
          final int _cursorIndexOfHintsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsUsed");
          final int _cursorIndexOfEndedHintsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsEnded");
          final int _cursorIndexOfZeroHintsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsZero");
          final int _cursorIndexOfAddHintsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsAdd");
          final int _cursorIndexOfPauseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pauses");
          final int _cursorIndexOfClearCount = CursorUtil.getColumnIndexOrThrow(_cursor, "erases");
          final int _cursorIndexOfUndoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "undoes");
          final int _cursorIndexOfFilledNotesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notesFilled");
          final int _cursorIndexOfMissedClickCount = CursorUtil.getColumnIndexOrThrow(_cursor, "misclicks");
          final int _cursorIndexOfNoteCountOn = CursorUtil.getColumnIndexOrThrow(_cursor, "pencilOn");
          final int _cursorIndexOfNoteCountOff = CursorUtil.getColumnIndexOrThrow(_cursor, "pencilOff");
          final int _cursorIndexOfAdvCanceledCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardedCancel");
          final int _cursorIndexOfAdvCompletedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardedWatch");
          final int _cursorIndexOfCountOfClicks = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfClicks");
          final int _cursorIndexOfCountOfClicksFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfClicksFi");
          final int _cursorIndexOfAmountIncrements = CursorUtil.getColumnIndexOrThrow(_cursor, "zoomFieldAmount");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // An empty table yields an empty list.
          final List<GameMulti> _result = new ArrayList<GameMulti>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final GameMulti _item = new GameMulti(_tmpUrl);
            _item.setGameId(_cursor.getInt(_cursorIndexOfId));
            _item.seasonId = _cursor.getInt(_cursorIndexOfSeasonId);
            _item.setLevelId(_cursor.getInt(_cursorIndexOfLevelId));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfComplexity);
            _item.setDifficulty(GameDaoImpl.getConverters(GameDaoImpl.this).parseComplexity(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfState);
            _item.setState(GameDaoImpl.getConverters(GameDaoImpl.this).parseState(_tmp_1));
            _item.setTimeSpent(_cursor.getLong(_cursorIndexOfTimeSpent));
            _item.setLastPlayed(_cursor.getLong(_cursorIndexOfLastPlayed));
            _item.setHintsLeft(_cursor.getInt(_cursorIndexOfHintsLeft));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfBoardGamePosition);
            _item.setBoard(GameDaoImpl.getCellsConverter(GameDaoImpl.this).decode(_tmp_2));
            _item.setSolution(_cursor.getString(_cursorIndexOfSolution));
            _item.setDcDate(_cursor.getString(_cursorIndexOfDcDate));
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfTarget);
            _item.setTarget(GameDaoImpl.getConverters(GameDaoImpl.this).parseTarget(_tmp_3));
            final byte[] _tmp_4;
            _tmp_4 = _cursor.getBlob(_cursorIndexOfCommandStack);
            _item.setCommandStack(GameDaoImpl.getConverters(GameDaoImpl.this).deserialize(_tmp_4));
            _item.setAttempt(_cursor.getInt(_cursorIndexOfAttempt));
            _item.setMistakesLimit(_cursor.getInt(_cursorIndexOfMistakeLimit));
            _item.setMistakesCount(_cursor.getInt(_cursorIndexOfMistakes));
            _item.setMistakesCountAll(_cursor.getInt(_cursorIndexOfMistakesAll));
            _item.setScore(_cursor.getInt(_cursorIndexOfScore));
            _item.setScoreTime(_cursor.getLong(_cursorIndexOfTime));
            _item.setTrendId(_cursor.getString(_cursorIndexOfTrendId));
            _item.setTrendValue(_cursor.getString(_cursorIndexOfTrendValue));
            _item.setHintsUsed(_cursor.getInt(_cursorIndexOfHintsCount));
            _item.setColumnHits(_cursor.getInt(_cursorIndexOfEndedHintsCount));
            _item.setSectorMistakes(_cursor.getInt(_cursorIndexOfZeroHintsCount));
            _item.setRowHits(_cursor.getInt(_cursorIndexOfAddHintsCount));
            _item.setAttempts(_cursor.getInt(_cursorIndexOfPauseCount));
            _item.setEraseCount(_cursor.getInt(_cursorIndexOfClearCount));
            _item.setUndoCount(_cursor.getInt(_cursorIndexOfUndoCount));
            _item.setRowMistakes(_cursor.getInt(_cursorIndexOfFilledNotesCount));
            _item.setMisclicks(_cursor.getInt(_cursorIndexOfMissedClickCount));
            _item.setCheckCount(_cursor.getInt(_cursorIndexOfNoteCountOn));
            _item.setRedoCount(_cursor.getInt(_cursorIndexOfNoteCountOff));
            _item.setWrongCount(_cursor.getInt(_cursorIndexOfAdvCanceledCount));
            _item.setRewardedWatch(_cursor.getInt(_cursorIndexOfAdvCompletedCount));
            _item.setFlagCount(_cursor.getInt(_cursorIndexOfCountOfClicks));
            _item.setRowCount(_cursor.getInt(_cursorIndexOfCountOfClicksFirst));
            _item.setSectorCount(_cursor.getInt(_cursorIndexOfAmountIncrements));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the query to the pool once the source is collected.
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<Long> sumByName(final String difficulty) {
    // Picks the smallest time among completed season-0 rows of the given complexity without a
    // dcDate. Times below 1000 are excluded: with times 800, 1200 and 1500 the result is 1200.
    final String _sql = "SELECT time FROM SudokuGame WHERE complexity = ? AND dcDate IS NULL AND seasonId = 0 AND state = 'COMPLETED' AND time >= 1000 ORDER BY time ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQL "complexity = NULL" is never true, so a null difficulty always ends with the Maybe
    // completing empty.
    if (difficulty == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, difficulty);
    }
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(GameDaoImpl.getDatabase(GameDaoImpl.this), _statement, false, null);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            // No qualifying row means an empty Maybe rather than an error.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the query to the pool once the source is collected.
        _statement.release();
      }
    });
  }

  @Override
  public int deleteById(final long id) {
    // Counts completed season-0 rows that have a dcDate and a lastPlayed strictly greater than the
    // argument; no row is removed. With lastPlayed values 100, 200 and 300 and an argument of 200
    // the result is 1.
    final String _sql = "SELECT COUNT(*) FROM SudokuGame WHERE seasonId = 0 AND dcDate IS NOT NULL AND state = 'COMPLETED' AND lastPlayed > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread. No Rx source owns this statement, so the finally block below
    // releases it right after the single read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // COUNT(*) always yields one row, so this fallback only keeps the result defined.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
