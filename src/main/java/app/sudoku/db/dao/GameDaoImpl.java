package app.sudoku.db.dao;

import android.database.Cursor;

import app.storage.SaveConverter;
import app.board.codec.SaveCodec;
import app.level.config.GameMulti;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes the SudokuGame table. All 38 columns go through the shared converters, so any
 * column change has to be made in both bind methods, both column lists and the cursor mapping in
 * findCurrentByName.
 */
public final class GameDaoImpl implements GameRecordDao {
  public final RoomDatabase database;

  public final androidx.room.EntityInsertionAdapter<GameMulti> insertionAdapter;

  public final androidx.room.EntityDeletionOrUpdateAdapter<GameMulti> updateAdapter;

  public final SharedSQLiteStatement deleteByComplexityStatement;

  public final SharedSQLiteStatement updateZoomStatement;

  public final SharedSQLiteStatement interruptStuckStatement;

  public final SharedSQLiteStatement clearStatement;

  public final SaveConverter __saveConverter = new SaveConverter();

  public final SaveCodec __saveCodec = new SaveCodec();

  public GameDaoImpl(
      final RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new androidx.room.EntityInsertionAdapter<GameMulti>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a conflicting insert fail this statement instead of replacing the
        // row. nullif(?, 0) turns an id of 0 into NULL, so 0 is never bound literally as the id.
        return "INSERT OR ABORT INTO `SudokuGame` (`id`,`seasonId`,`levelId`,`complexity`,`state`,`time`,`lastPlayed`,`hintsLeft`,`cells`,`solution`,`dcDate`,`target`,`commandStack`,`attempt`,`mistakesLimit`,`mistakesCount`,`mistakesCountAll`,`score`,`scoreTime`,`trendId`,`trendValue`,`hintsUsed`,`hintsEnded`,`hintsZero`,`hintsAdd`,`pauses`,`erases`,`undoes`,`notesFilled`,`misclicks`,`pencilOn`,`pencilOff`,`rewardedCancel`,`rewardedWatch`,`countOfClicks`,`countOfClicksFi`,`zoomFieldAmount`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Bind positions 1 to 38 follow the column order of the INSERT list. Adding or reordering a
      // column means shifting every later index here.
      @Override
      public void bind(SupportSQLiteStatement stmt, GameMulti value) {
        stmt.bindLong(1, value.getId());
        // seasonId is read as a field directly, not through a getter.
        stmt.bindLong(2, value.seasonId);
        stmt.bindLong(3, value.getLevelId());
        // A converter that returns null takes the bindNull branch instead of bindString. The same pattern
        // repeats for every nullable text column below.
        final String _tmp = __saveConverter.formatComplexity(value.getComplexity());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1 = __saveConverter.formatState(value.getState());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        stmt.bindLong(6, value.getTime());
        stmt.bindLong(7, value.getLastPlayed());
        stmt.bindLong(8, value.getHintsLeft());
        final String _tmp_2 = __saveCodec.encode(value.getCells());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        if (value.getSolution() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSolution());
        }
        if (value.getDcDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDcDate());
        }
        final String _tmp_3 = __saveConverter.formatTarget(value.getTarget());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
        // commandStack is the only column bound as bytes (bindBlob). It is read back with getBlob, so it
        // must stay a blob on both sides.
        final byte[] _tmp_4 = __saveConverter.serialize(value.getCommandStack());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindBlob(13, _tmp_4);
        }
        stmt.bindLong(14, value.getAttempt());
        stmt.bindLong(15, value.getMistakesLimit());
        stmt.bindLong(16, value.getMistakesCount());
        stmt.bindLong(17, value.getMistakesCountAll());
        stmt.bindLong(18, value.getScore());
        stmt.bindLong(19, value.getScoreTime());
        if (value.getTrendIdRaw() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTrendIdRaw());
        }
        if (value.getTrendValueRaw() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTrendValueRaw());
        }
        stmt.bindLong(22, value.getRowMistakes());
        stmt.bindLong(23, value.getHintsEnded());
        stmt.bindLong(24, value.getHintsZero());
        stmt.bindLong(25, value.getHintsAdd());
        stmt.bindLong(26, value.getPauses());
        stmt.bindLong(27, value.getErases());
        stmt.bindLong(28, value.getUndoes());
        stmt.bindLong(29, value.getNotesFilled());
        stmt.bindLong(30, value.getMisclicks());
        stmt.bindLong(31, value.getPencilOn());
        stmt.bindLong(32, value.getPencilOff());
        stmt.bindLong(33, value.getRewardedCancel());
        stmt.bindLong(34, value.getRewardedWatch());
        stmt.bindLong(35, value.getCountOfClicks());
        stmt.bindLong(36, value.getCountOfClicksFi());
        stmt.bindLong(37, value.getZoomFieldAmount());
        if (value.getType() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getType());
        }
      }
    };
    // Built but not kept in a field.
    new androidx.room.EntityDeletionOrUpdateAdapter<GameMulti>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SudokuGame` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameMulti value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // UPDATE OR ABORT sets every column, including id, and matches the row by id.
    this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<GameMulti>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `SudokuGame` SET `id` = ?,`seasonId` = ?,`levelId` = ?,`complexity` = ?,`state` = ?,`time` = ?,`lastPlayed` = ?,`hintsLeft` = ?,`cells` = ?,`solution` = ?,`dcDate` = ?,`target` = ?,`commandStack` = ?,`attempt` = ?,`mistakesLimit` = ?,`mistakesCount` = ?,`mistakesCountAll` = ?,`score` = ?,`scoreTime` = ?,`trendId` = ?,`trendValue` = ?,`hintsUsed` = ?,`hintsEnded` = ?,`hintsZero` = ?,`hintsAdd` = ?,`pauses` = ?,`erases` = ?,`undoes` = ?,`notesFilled` = ?,`misclicks` = ?,`pencilOn` = ?,`pencilOff` = ?,`rewardedCancel` = ?,`rewardedWatch` = ?,`countOfClicks` = ?,`countOfClicksFi` = ?,`zoomFieldAmount` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameMulti value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.seasonId);
        stmt.bindLong(3, value.getLevelId());
        final String _tmp = __saveConverter.formatComplexity(value.getComplexity());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1 = __saveConverter.formatState(value.getState());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        stmt.bindLong(6, value.getTime());
        stmt.bindLong(7, value.getLastPlayed());
        stmt.bindLong(8, value.getHintsLeft());
        final String _tmp_2 = __saveCodec.encode(value.getCells());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        if (value.getSolution() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSolution());
        }
        if (value.getDcDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDcDate());
        }
        final String _tmp_3 = __saveConverter.formatTarget(value.getTarget());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
        final byte[] _tmp_4 = __saveConverter.serialize(value.getCommandStack());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindBlob(13, _tmp_4);
        }
        stmt.bindLong(14, value.getAttempt());
        stmt.bindLong(15, value.getMistakesLimit());
        stmt.bindLong(16, value.getMistakesCount());
        stmt.bindLong(17, value.getMistakesCountAll());
        stmt.bindLong(18, value.getScore());
        stmt.bindLong(19, value.getScoreTime());
        if (value.getTrendIdRaw() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTrendIdRaw());
        }
        if (value.getTrendValueRaw() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTrendValueRaw());
        }
        stmt.bindLong(22, value.getRowMistakes());
        stmt.bindLong(23, value.getHintsEnded());
        stmt.bindLong(24, value.getHintsZero());
        stmt.bindLong(25, value.getHintsAdd());
        stmt.bindLong(26, value.getPauses());
        stmt.bindLong(27, value.getErases());
        stmt.bindLong(28, value.getUndoes());
        stmt.bindLong(29, value.getNotesFilled());
        stmt.bindLong(30, value.getMisclicks());
        stmt.bindLong(31, value.getPencilOn());
        stmt.bindLong(32, value.getPencilOff());
        stmt.bindLong(33, value.getRewardedCancel());
        stmt.bindLong(34, value.getRewardedWatch());
        stmt.bindLong(35, value.getCountOfClicks());
        stmt.bindLong(36, value.getCountOfClicksFi());
        stmt.bindLong(37, value.getZoomFieldAmount());
        if (value.getType() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getType());
        }
        // Position 39 is the WHERE id. It gets the same value as position 1, so the row keeps its
        // id.
        stmt.bindLong(39, value.getId());
      }
    };
    // Removes finished games (COMPLETED or INTERRUPTED) of one complexity that have no dcDate and
    // seasonId 0. countRows uses the same filter.
    this.deleteByComplexityStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM SudokuGame WHERE complexity = ? AND dcDate IS NULL AND seasonId = 0 AND state IN ('COMPLETED','INTERRUPTED')";
      }
    };
    // Built but not kept in a field.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM SudokuGame WHERE dcDate like ?";
      }
    };
    // Built but not kept in a field.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM SudokuGame WHERE dcDate IS NULL AND seasonId = ?";
      }
    };
    this.updateZoomStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE SudokuGame SET zoomFieldAmount = ? WHERE id = ?";
      }
    };
    // The threshold is the literal 3 in the SQL. The row's own mistakesLimit column is not
    // consulted.
    this.interruptStuckStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows with seasonId above 0, no dcDate and not already finished are moved to
        // INTERRUPTED. Running it again changes nothing, because the moved rows no longer match.
        return "UPDATE SudokuGame SET state = 'INTERRUPTED' WHERE dcDate IS NULL AND seasonId > 0 AND state NOT IN ('COMPLETED','INTERRUPTED') AND mistakesCount >= 3";
      }
    };
    // Deletes unfinished rows that have a dcDate and a target of ROW, COLUMN or BLOCK. It is run
    // only by countAll.
    this.clearStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM SudokuGame WHERE dcDate IS NOT NULL AND target IN ('ROW','COLUMN','BLOCK') AND state NOT IN ('COMPLETED','INTERRUPTED')";
      }
    };
  }

  /**
   * Counts the rows that deleteByComplexityStatement would remove for this complexity. Keep the
   * two WHERE clauses identical.
   */
  @Override
  public int countRows(final String complexity) {
    final String _sql = "SELECT COUNT(*) FROM SudokuGame WHERE dcDate IS NULL AND seasonId = 0 AND state IN ('COMPLETED','INTERRUPTED') AND complexity = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (complexity == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, complexity);
    }
    // assertNotSuspendingTransaction() is called before the query runs on the calling thread. This method does not wrap the
    // query in Maybe.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row, but an empty cursor still falls back to 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and release() is called in finally, so both happen even if reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the most recently played (lastPlayed DESC) INTERRUPTED game of this complexity with
   * seasonId 0 and no dcDate. The result is null if there is none.
   */
  @Override
  public Maybe<GameMulti> findCurrentByName(final String complexity) {
    final String _sql = "SELECT * FROM SudokuGame WHERE seasonId = 0 AND dcDate IS NULL AND state = 'INTERRUPTED' AND complexity = ? ORDER BY lastPlayed DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (complexity == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, complexity);
    }
    // The query runs only when call() runs, not when this method returns.
    return Maybe.fromCallable(new Callable<GameMulti>() {
      @Override
      public GameMulti call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter. The
          // local variable names do not match their columns; the string passed is what counts.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
          final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "complexity");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfOver = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayed");
          final int _cursorIndexOfMistakesLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsLeft");
          final int _cursorIndexOfZoomList = CursorUtil.getColumnIndexOrThrow(_cursor, "cells");
          final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "solution");
          final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "dcDate");
          final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
          final int _cursorIndexOfScale = CursorUtil.getColumnIndexOrThrow(_cursor, "commandStack");
          final int _cursorIndexOfMoveX = CursorUtil.getColumnIndexOrThrow(_cursor, "attempt");
          final int _cursorIndexOfMoveY = CursorUtil.getColumnIndexOrThrow(_cursor, "mistakesLimit");
          final int _cursorIndexOfOffsetX = CursorUtil.getColumnIndexOrThrow(_cursor, "mistakesCount");
          final int _cursorIndexOfOffsetY = CursorUtil.getColumnIndexOrThrow(_cursor, "mistakesCountAll");
          final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfPause = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreTime");
          final int _cursorIndexOfScratchList = CursorUtil.getColumnIndexOrThrow(_cursor, "trendId");
          final int _cursorIndexOfFinalType = CursorUtil.getColumnIndexOrThrow(_cursor, "trendValue");
          final int _cursorIndexOfMove = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsUsed");
          final int _cursorIndexOfUndo = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsEnded");
          final int _cursorIndexOfRedo = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsZero");
          final int _cursorIndexOfReset = CursorUtil.getColumnIndexOrThrow(_cursor, "hintsAdd");
          final int _cursorIndexOfSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "pauses");
          final int _cursorIndexOfCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "erases");
          final int _cursorIndexOfCloudVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "undoes");
          final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "notesFilled");
          final int _cursorIndexOfNotesStates = CursorUtil.getColumnIndexOrThrow(_cursor, "misclicks");
          final int _cursorIndexOfPencilStates = CursorUtil.getColumnIndexOrThrow(_cursor, "pencilOn");
          final int _cursorIndexOfNoteCounters = CursorUtil.getColumnIndexOrThrow(_cursor, "pencilOff");
          final int _cursorIndexOfNotesWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardedCancel");
          final int _cursorIndexOfNotesHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardedWatch");
          final int _cursorIndexOfNotesCursor = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfClicks");
          final int _cursorIndexOfNotesFocused = CursorUtil.getColumnIndexOrThrow(_cursor, "countOfClicksFi");
          final int _cursorIndexOfPreviousRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "zoomFieldAmount");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final GameMulti _result;
          // Only the first row is read; LIMIT 1 already caps the result.
          if (_cursor.moveToFirst()) {
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            // type is read first because GameMulti takes it in its constructor. Every other column
            // is set afterwards.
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
            final String _tmpComplexity;
            _tmpComplexity = _cursor.getString(_cursorIndexOfName);
            _result.setComplexity(__saveConverter.parseComplexity(_tmpComplexity));
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfDate);
            _result.setState(__saveConverter.parseState(_tmpState));
            final long _tmpTime;
            // time, lastPlayed and scoreTime are read as long, matching how they are written. The
            // other numeric columns are read as int.
            _tmpTime = _cursor.getLong(_cursorIndexOfSecond);
            _result.setTime(_tmpTime);
            final long _tmpLastPlayed;
            _tmpLastPlayed = _cursor.getLong(_cursorIndexOfOver);
            _result.setLastPlayed(_tmpLastPlayed);
            final int _tmpHintsLeft;
            _tmpHintsLeft = _cursor.getInt(_cursorIndexOfMistakesLimit);
            _result.setHintsLeft(_tmpHintsLeft);
            final String _tmpCells;
            _tmpCells = _cursor.getString(_cursorIndexOfZoomList);
            _result.setCells(__saveCodec.decode(_tmpCells));
            final String _tmpSolution;
            _tmpSolution = _cursor.getString(_cursorIndexOfResult);
            _result.setSolution(_tmpSolution);
            final String _tmpDcDate;
            _tmpDcDate = _cursor.getString(_cursorIndexOfX);
            _result.setDcDate(_tmpDcDate);
            final String _tmpTarget;
            _tmpTarget = _cursor.getString(_cursorIndexOfY);
            _result.setTarget(__saveConverter.parseTarget(_tmpTarget));
            final byte[] _tmpCommandStack;
            _tmpCommandStack = _cursor.getBlob(_cursorIndexOfScale);
            _result.setCommandStack(__saveConverter.deserialize(_tmpCommandStack));
            final int _tmpAttempt;
            _tmpAttempt = _cursor.getInt(_cursorIndexOfMoveX);
            _result.setAttempt(_tmpAttempt);
            final int _tmpMistakesLimit;
            _tmpMistakesLimit = _cursor.getInt(_cursorIndexOfMoveY);
            _result.setMistakesLimit(_tmpMistakesLimit);
            final int _tmpMistakesCount;
            _tmpMistakesCount = _cursor.getInt(_cursorIndexOfOffsetX);
            _result.setMistakesCount(_tmpMistakesCount);
            final int _tmpMistakesCountAll;
            _tmpMistakesCountAll = _cursor.getInt(_cursorIndexOfOffsetY);
            _result.setMistakesCountAll(_tmpMistakesCountAll);
            final int _tmpScore;
            _tmpScore = _cursor.getInt(_cursorIndexOfFinished);
            _result.setScore(_tmpScore);
            final long _tmpScoreTime;
            _tmpScoreTime = _cursor.getLong(_cursorIndexOfPause);
            _result.setScoreTime(_tmpScoreTime);
            final String _tmpTrendId;
            _tmpTrendId = _cursor.getString(_cursorIndexOfScratchList);
            _result.setTrendId(_tmpTrendId);
            final String _tmpTrendValue;
            _tmpTrendValue = _cursor.getString(_cursorIndexOfFinalType);
            _result.setTrendValue(_tmpTrendValue);
            final int _tmpHintsUsed;
            _tmpHintsUsed = _cursor.getInt(_cursorIndexOfMove);
            _result.setRowMistakes(_tmpHintsUsed);
            final int _tmpHintsEnded;
            _tmpHintsEnded = _cursor.getInt(_cursorIndexOfUndo);
            _result.setHintsEnded(_tmpHintsEnded);
            final int _tmpHintsZero;
            _tmpHintsZero = _cursor.getInt(_cursorIndexOfRedo);
            _result.setHintsZero(_tmpHintsZero);
            final int _tmpHintsAdd;
            _tmpHintsAdd = _cursor.getInt(_cursorIndexOfReset);
            _result.setHintsAdd(_tmpHintsAdd);
            final int _tmpPauses;
            _tmpPauses = _cursor.getInt(_cursorIndexOfSaved);
            _result.setPauses(_tmpPauses);
            final int _tmpErases;
            _tmpErases = _cursor.getInt(_cursorIndexOfCloud);
            _result.setErases(_tmpErases);
            final int _tmpUndoes;
            _tmpUndoes = _cursor.getInt(_cursorIndexOfCloudVersion);
            _result.setUndoes(_tmpUndoes);
            final int _tmpNotesFilled;
            _tmpNotesFilled = _cursor.getInt(_cursorIndexOfCloudId);
            _result.setNotesFilled(_tmpNotesFilled);
            final int _tmpMisclicks;
            _tmpMisclicks = _cursor.getInt(_cursorIndexOfNotesStates);
            _result.setMisclicks(_tmpMisclicks);
            final int _tmpPencilOn;
            _tmpPencilOn = _cursor.getInt(_cursorIndexOfPencilStates);
            _result.setPencilOn(_tmpPencilOn);
            final int _tmpPencilOff;
            _tmpPencilOff = _cursor.getInt(_cursorIndexOfNoteCounters);
            _result.setPencilOff(_tmpPencilOff);
            final int _tmpRewardedCancel;
            _tmpRewardedCancel = _cursor.getInt(_cursorIndexOfNotesWidth);
            _result.setRewardedCancel(_tmpRewardedCancel);
            final int _tmpRewardedWatch;
            _tmpRewardedWatch = _cursor.getInt(_cursorIndexOfNotesHeight);
            _result.setRewardedWatch(_tmpRewardedWatch);
            final int _tmpCountOfClicks;
            _tmpCountOfClicks = _cursor.getInt(_cursorIndexOfNotesCursor);
            _result.setCountOfClicks(_tmpCountOfClicks);
            final int _tmpCountOfClicksFi;
            _tmpCountOfClicksFi = _cursor.getInt(_cursorIndexOfNotesFocused);
            _result.setCountOfClicksFi(_tmpCountOfClicksFi);
            final int _tmpZoomFieldAmount;
            _tmpZoomFieldAmount = _cursor.getInt(_cursorIndexOfPreviousRotation);
            _result.setZoomFieldAmount(_tmpZoomFieldAmount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // release() runs from finalize rather than after call(), so the bound statement stays usable for
      // every call() of this Callable.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<Long> maxIdByName(final String complexity) {
    // Returns the smallest time among COMPLETED rows of this complexity that do have a dcDate.
    // Times below 1000 are skipped. For example, with times 800, 1500 and 1200 it returns 1200.
    final String _sql = "SELECT time FROM SudokuGame WHERE complexity = ? AND dcDate IS NOT NULL AND state = 'COMPLETED' AND time >= 1000 ORDER BY time ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (complexity == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, complexity);
    }
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            // A NULL time yields null instead of 0, and so does an empty result.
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

  /**
   * Runs the clearStatement DELETE and returns executeUpdateDelete() from its statement, not a count from a SELECT.
   */
  @Override
  public Maybe<Integer> countAll() {
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
        // setTransactionSuccessful() is reached only after executeUpdateDelete() returns. endTransaction() and the handback of _stmt through release() run in
        // finally even if the DELETE throws.
        database.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
          clearStatement.release(_stmt);
        }
      }
    });
  }


    /**
     * Loads every column of completed rows whose dcDate matches type as an SQL LIKE pattern. The
     * caller supplies any % or _ wildcards, and SQLite's LIKE ignores ASCII case. Rows with a NULL
     * dcDate never match. A null type binds NULL and matches nothing, giving an empty list. No
     * ORDER BY is given, so the row order is whatever SQLite returns.
     */
    @Override
    public List<GameMulti> listOfNameNow(String type) {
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
                _item.setDifficulty(__saveConverter.parseComplexity(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfState);
                _item.setState(__saveConverter.parseState(_tmp_1));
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
                // The cells text becomes the board through __saveCodec. Complexity, state,
                // target and the commandStack blob go through converters instead.
                _item.setBoard(__saveCodec.decode(_tmp_2));
                final String _tmpSolution;
                _tmpSolution = _cursor.getString(_cursorIndexOfSolution);
                _item.setSolution(_tmpSolution);
                final String _tmpDcDate;
                _tmpDcDate = _cursor.getString(_cursorIndexOfDcDate);
                _item.setDcDate(_tmpDcDate);
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfTarget);
                _item.setTarget(__saveConverter.parseTarget(_tmp_3));
                final byte[] _tmp_4;
                _tmp_4 = _cursor.getBlob(_cursorIndexOfCommandStack);
                // commandStack is stored as a blob and read with getBlob. Its byte layout is
                // whatever __saveConverter.deserialize expects.
                _item.setCommandStack(__saveConverter.deserialize(_tmp_4));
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
    public long lastIdNow(String type, int hintsUsed) {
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
    public Maybe<Integer> countAllRows(String type) {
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
    public Maybe<Integer> countFinished() {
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
    public int length() {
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
    public long lastIdByNameNow(String type) {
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
        return Single.fromCallable(new Callable<List<GameMulti>>() {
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
                        _item.setDifficulty(__saveConverter.parseComplexity(_tmp));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfState);
                        _item.setState(__saveConverter.parseState(_tmp_1));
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
                        _item.setBoard(__saveCodec.decode(_tmp_2));
                        final String _tmpSolution;
                        _tmpSolution = _cursor.getString(_cursorIndexOfSolution);
                        _item.setSolution(_tmpSolution);
                        final String _tmpDcDate;
                        _tmpDcDate = _cursor.getString(_cursorIndexOfDcDate);
                        _item.setDcDate(_tmpDcDate);
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfTarget);
                        _item.setTarget(__saveConverter.parseTarget(_tmp_3));
                        final byte[] _tmp_4;
                        _tmp_4 = _cursor.getBlob(_cursorIndexOfCommandStack);
                        _item.setCommandStack(__saveConverter.deserialize(_tmp_4));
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

  @Override
  public Maybe<GameMulti> findFirstByName(String target) {
    final String sql = "SELECT * FROM SudokuGame WHERE dcDate IS NOT NULL AND state NOT IN ('COMPLETED','INTERRUPTED') AND target = ? ORDER BY lastPlayed DESC LIMIT 1";
    // One placeholder, for target. The statement is built once per call to this method and reused
    // by every subscription to the returned Maybe.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
    int _argIndex = 1;
    if (target == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, target);
    }
    // Maybe.fromCallable treats a null return as "no item", so no matching row gives an empty
    // completion, not an error. Each subscription runs the query again.
    return Maybe.fromCallable(new Callable<GameMulti>() {
      @Override
      public GameMulti call() throws Exception {
        // Runs on whatever scheduler the subscriber uses. No transaction check is made here,
        // unlike the blocking methods.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if a column is absent. Every column named below must
          // exist in the table, or every row read fails, even a row with no data in that column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
          final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
          final int _cursorIndexOfComplexity = CursorUtil.getColumnIndexOrThrow(_cursor, "complexity");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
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
          // The query ends in LIMIT 1, so only the first row matters. When two rows share the same
          // lastPlayed, SQLite does not fix which one comes first.
          if (_cursor.moveToFirst()) {
            final String _tmpType;
            // type is read before any other column because GameMulti takes it in its constructor.
            // Every other field is set after construction.
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _result = new GameMulti(_tmpType);
            // Android's cursor returns 0 from getInt and getLong for a NULL column and null from
            // getString. A missing count therefore reads as 0, and a missing text reads as null.
            _result.setGameId( _cursor.getInt(_cursorIndexOfId));
            _result.seasonId = _cursor.getInt(_cursorIndexOfSeasonId);
            _result.setLevelId( _cursor.getInt(_cursorIndexOfLevelId));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfComplexity);
            _result.setDifficulty(__saveConverter.parseComplexity(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfState);
            _result.setState(__saveConverter.parseState(_tmp_1));
            _result.setTimeSpent( _cursor.getLong(_cursorIndexOfTime));
            _result.setLastPlayed( _cursor.getLong(_cursorIndexOfLastPlayed));
            _result.setHintsLeft( _cursor.getInt(_cursorIndexOfHintsLeft));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfBoard);
            // The raw column text goes to the codec unchecked. A null "cells" value reaches decode
            // as null.
            _result.setBoard(__saveCodec.decode(_tmp_2));
            _result.setSolution( _cursor.getString(_cursorIndexOfSolution));
            // The query requires dcDate IS NOT NULL, so this is always non-null for rows returned
            // here.
            _result.setDcDate( _cursor.getString(_cursorIndexOfDcDate));
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfTarget);
            _result.setTarget(__saveConverter.parseTarget(_tmp_3));
            final byte[] _tmp_4;
            // The command stack is stored as a blob and rebuilt by __saveConverter. getBlob returns null
            // for a NULL column.
            _tmp_4 = _cursor.getBlob(_cursorIndexOfCommandStack);
            _result.setCommandStack(__saveConverter.deserialize(_tmp_4));
            _result.setAttempt( _cursor.getInt(_cursorIndexOfAttempt));
            _result.setMistakesLimit( _cursor.getInt(_cursorIndexOfMistakesLimit));
            _result.setMistakesCount( _cursor.getInt(_cursorIndexOfMistakesCount));
            _result.setMistakesCountAll( _cursor.getInt(_cursorIndexOfMistakesCountAll));
            _result.setScore( _cursor.getInt(_cursorIndexOfScore));
            _result.setScoreTime( _cursor.getLong(_cursorIndexOfScoreTime));
            _result.setTrendId( _cursor.getString(_cursorIndexOfTrendId));
            _result.setTrendValue( _cursor.getString(_cursorIndexOfTrendValue));
            // From here on, the counter columns go into setters whose names differ from the column
            // names. The column-to-setter pairing on each line is the mapping itself, so keep each
            // pair together when renaming either side.
            _result.setRowMistakes( _cursor.getInt(_cursorIndexOfHintsUsed));
            _result.setColumnHits( _cursor.getInt(_cursorIndexOfHintsEnded));
            _result.setSectorMistakes( _cursor.getInt(_cursorIndexOfHintsZero));
            _result.setRowHits( _cursor.getInt(_cursorIndexOfHintsAdd));
            _result.setAttempts( _cursor.getInt(_cursorIndexOfPauses));
            _result.setEraseCount( _cursor.getInt(_cursorIndexOfErases));
            _result.setFillCount( _cursor.getInt(_cursorIndexOfUndoes));
            _result.setUndoCount( _cursor.getInt(_cursorIndexOfNotesFilled));
            _result.setNoteCount( _cursor.getInt(_cursorIndexOfMisclicks));
            _result.setCheckCount( _cursor.getInt(_cursorIndexOfPencilOn));
            _result.setRedoCount( _cursor.getInt(_cursorIndexOfPencilOff));
            _result.setWrongCount( _cursor.getInt(_cursorIndexOfRewardedCancel));
            _result.setHintsUsed( _cursor.getInt(_cursorIndexOfRewardedWatch));
            _result.setFlagCount( _cursor.getInt(_cursorIndexOfCountOfClicks));
            _result.setRowCount( _cursor.getInt(_cursorIndexOfCountOfClicksFi));
            _result.setSectorCount( _cursor.getInt(_cursorIndexOfZoomFieldAmount));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this callable is garbage-collected. It must outlive
      // the method so that later or repeated subscriptions can bind and run it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public GameMulti findLatest() {
    final String sql = "SELECT * FROM SudokuGame WHERE seasonId = 0 AND dcDate IS NOT NULL AND state = 'INTERRUPTED' ORDER BY lastPlayed DESC LIMIT 1";
    // There are no placeholders, so the acquire size is 0. All filters are literals in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
    // Room throws here if called from inside a suspending transaction, where a blocking query
    // could deadlock. Callers must not invoke this from within such a transaction.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
      final int _cursorIndexOfComplexity = CursorUtil.getColumnIndexOrThrow(_cursor, "complexity");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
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
        _result.setGameId( _cursor.getInt(_cursorIndexOfId));
        _result.seasonId = _cursor.getInt(_cursorIndexOfSeasonId);
        _result.setLevelId( _cursor.getInt(_cursorIndexOfLevelId));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfComplexity);
        _result.setDifficulty(__saveConverter.parseComplexity(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfState);
        _result.setState(__saveConverter.parseState(_tmp_1));
        _result.setTimeSpent( _cursor.getLong(_cursorIndexOfTime));
        _result.setLastPlayed( _cursor.getLong(_cursorIndexOfLastPlayed));
        _result.setHintsLeft( _cursor.getInt(_cursorIndexOfHintsLeft));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfBoard);
        _result.setBoard(__saveCodec.decode(_tmp_2));
        _result.setSolution( _cursor.getString(_cursorIndexOfSolution));
        _result.setDcDate( _cursor.getString(_cursorIndexOfDcDate));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfTarget);
        _result.setTarget(__saveConverter.parseTarget(_tmp_3));
        final byte[] _tmp_4;
        _tmp_4 = _cursor.getBlob(_cursorIndexOfCommandStack);
        _result.setCommandStack(__saveConverter.deserialize(_tmp_4));
        _result.setAttempt( _cursor.getInt(_cursorIndexOfAttempt));
        _result.setMistakesLimit( _cursor.getInt(_cursorIndexOfMistakesLimit));
        _result.setMistakesCount( _cursor.getInt(_cursorIndexOfMistakesCount));
        _result.setMistakesCountAll( _cursor.getInt(_cursorIndexOfMistakesCountAll));
        _result.setScore( _cursor.getInt(_cursorIndexOfScore));
        _result.setScoreTime( _cursor.getLong(_cursorIndexOfScoreTime));
        _result.setTrendId( _cursor.getString(_cursorIndexOfTrendId));
        _result.setTrendValue( _cursor.getString(_cursorIndexOfTrendValue));
        _result.setRowMistakes( _cursor.getInt(_cursorIndexOfHintsUsed));
        _result.setColumnHits( _cursor.getInt(_cursorIndexOfHintsEnded));
        _result.setSectorMistakes( _cursor.getInt(_cursorIndexOfHintsZero));
        _result.setRowHits( _cursor.getInt(_cursorIndexOfHintsAdd));
        _result.setAttempts( _cursor.getInt(_cursorIndexOfPauses));
        _result.setEraseCount( _cursor.getInt(_cursorIndexOfErases));
        _result.setFillCount( _cursor.getInt(_cursorIndexOfUndoes));
        _result.setUndoCount( _cursor.getInt(_cursorIndexOfNotesFilled));
        _result.setNoteCount( _cursor.getInt(_cursorIndexOfMisclicks));
        _result.setCheckCount( _cursor.getInt(_cursorIndexOfPencilOn));
        _result.setRedoCount( _cursor.getInt(_cursorIndexOfPencilOff));
        _result.setWrongCount( _cursor.getInt(_cursorIndexOfRewardedCancel));
        _result.setHintsUsed( _cursor.getInt(_cursorIndexOfRewardedWatch));
        _result.setFlagCount( _cursor.getInt(_cursorIndexOfCountOfClicks));
        _result.setRowCount( _cursor.getInt(_cursorIndexOfCountOfClicksFi));
        _result.setSectorCount( _cursor.getInt(_cursorIndexOfZoomFieldAmount));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released. Both happen even when a column
      // lookup or a converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Maybe<Integer> countEntries() {
    final String sql = "SELECT COUNT(*) FROM SudokuGame WHERE dcDate IS NULL AND seasonId = 0 AND state NOT IN ('COMPLETED','INTERRUPTED')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // COUNT(*) is read by position 0 because the result column has no stable name.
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
  public int deleteBetween(long from, long to) {
    // Both bounds are compared against lastPlayed as plain integers. They must use the same unit
    // and epoch as the stored values.
    final String sql = "SELECT COUNT(*) FROM SudokuGame WHERE state = 'COMPLETED' AND lastPlayed >= ? AND lastPlayed <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, from);
    _argIndex = 2;
    _statement.bindLong(_argIndex, to);
    // This runs synchronously on the caller's thread, under the same transaction rule as
    // findLatest.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // The count comes back as an int. The number of matching rows must stay below
        // Integer.MAX_VALUE to read correctly.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released immediately here, since it is not shared with any later
      // subscription.
      _statement.release();
    }
  }

  @Override
  public Maybe<GameMulti> findByTypeAndLevel(int type, int levelId, String complexity) {
    // This selects rows with dcDate IS NULL, the opposite of findFirstByName. A given row can be
    // returned by only one of the two.
    final String sql = "SELECT * FROM SudokuGame WHERE dcDate IS NULL AND state NOT IN ('COMPLETED','INTERRUPTED') AND seasonId = ? AND levelId = ? AND complexity = ? ORDER BY lastPlayed DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 3);
    int _argIndex = 1;
    // Ints are bound with bindLong, and SQLite compares them as integers. Negative values are
    // passed through unchanged.
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, levelId);
    _argIndex = 3;
    // A null complexity is bound as SQL NULL. "complexity = NULL" matches no row, so the Maybe
    // completes empty.
    if (complexity == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, complexity);
    }
    return Maybe.fromCallable(new Callable<GameMulti>() {
      @Override
      public GameMulti call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
          final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "levelId");
          final int _cursorIndexOfComplexity = CursorUtil.getColumnIndexOrThrow(_cursor, "complexity");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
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
            _result.setGameId( _cursor.getInt(_cursorIndexOfId));
            // seasonId is assigned directly to the field, while the other columns go through
            // setters. Any logic in a setter would therefore not apply to this value.
            _result.seasonId = _cursor.getInt(_cursorIndexOfSeasonId);
            _result.setLevelId( _cursor.getInt(_cursorIndexOfLevelId));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfComplexity);
            _result.setDifficulty(__saveConverter.parseComplexity(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfState);
            _result.setState(__saveConverter.parseState(_tmp_1));
            _result.setTimeSpent( _cursor.getLong(_cursorIndexOfTime));
            _result.setLastPlayed( _cursor.getLong(_cursorIndexOfLastPlayed));
            _result.setHintsLeft( _cursor.getInt(_cursorIndexOfHintsLeft));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfBoard);
            _result.setBoard(__saveCodec.decode(_tmp_2));
            _result.setSolution( _cursor.getString(_cursorIndexOfSolution));
            _result.setDcDate( _cursor.getString(_cursorIndexOfDcDate));
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfTarget);
            _result.setTarget(__saveConverter.parseTarget(_tmp_3));
            final byte[] _tmp_4;
            _tmp_4 = _cursor.getBlob(_cursorIndexOfCommandStack);
            _result.setCommandStack(__saveConverter.deserialize(_tmp_4));
            _result.setAttempt( _cursor.getInt(_cursorIndexOfAttempt));
            _result.setMistakesLimit( _cursor.getInt(_cursorIndexOfMistakesLimit));
            _result.setMistakesCount( _cursor.getInt(_cursorIndexOfMistakesCount));
            _result.setMistakesCountAll( _cursor.getInt(_cursorIndexOfMistakesCountAll));
            _result.setScore( _cursor.getInt(_cursorIndexOfScore));
            _result.setScoreTime( _cursor.getLong(_cursorIndexOfScoreTime));
            _result.setTrendId( _cursor.getString(_cursorIndexOfTrendId));
            _result.setTrendValue( _cursor.getString(_cursorIndexOfTrendValue));
            _result.setRowMistakes( _cursor.getInt(_cursorIndexOfHintsUsed));
            _result.setColumnHits( _cursor.getInt(_cursorIndexOfHintsEnded));
            _result.setSectorMistakes( _cursor.getInt(_cursorIndexOfHintsZero));
            _result.setRowHits( _cursor.getInt(_cursorIndexOfHintsAdd));
            _result.setAttempts( _cursor.getInt(_cursorIndexOfPauses));
            _result.setEraseCount( _cursor.getInt(_cursorIndexOfErases));
            _result.setFillCount( _cursor.getInt(_cursorIndexOfUndoes));
            _result.setUndoCount( _cursor.getInt(_cursorIndexOfNotesFilled));
            _result.setNoteCount( _cursor.getInt(_cursorIndexOfMisclicks));
            _result.setCheckCount( _cursor.getInt(_cursorIndexOfPencilOn));
            _result.setRedoCount( _cursor.getInt(_cursorIndexOfPencilOff));
            _result.setWrongCount( _cursor.getInt(_cursorIndexOfRewardedCancel));
            _result.setHintsUsed( _cursor.getInt(_cursorIndexOfRewardedWatch));
            _result.setFlagCount( _cursor.getInt(_cursorIndexOfCountOfClicks));
            _result.setRowCount( _cursor.getInt(_cursorIndexOfCountOfClicksFi));
            _result.setSectorCount( _cursor.getInt(_cursorIndexOfZoomFieldAmount));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in findFirstByName, the statement lives until this callable is collected, so
      // re-subscribing reuses the same three bindings.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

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
        return Single.fromCallable(new Callable<List<GameMulti>>() {
            @Override
            public List<GameMulti> call() throws java.lang.Exception {
                // No cancellation signal is passed, so a query that has started runs to the end
                // even if the subscriber disposes.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
                        _item.setDifficulty(__saveConverter.parseComplexity(_tmp));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfState);
                        _item.setState(__saveConverter.parseState(_tmp_1));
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
                        _item.setBoard(__saveCodec.decode(_tmp_2));
                        final String _tmpSolution;
                        _tmpSolution = _cursor.getString(_cursorIndexOfSolution);
                        _item.setSolution(_tmpSolution);
                        final String _tmpDcDate;
                        _tmpDcDate = _cursor.getString(_cursorIndexOfDcDate);
                        _item.setDcDate(_tmpDcDate);
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfTarget);
                        _item.setTarget(__saveConverter.parseTarget(_tmp_3));
                        final byte[] _tmp_4;
                        // The command stack is the one blob column and is decoded from raw bytes.
                        _tmp_4 = _cursor.getBlob(_cursorIndexOfCommandStack);
                        _item.setCommandStack(__saveConverter.deserialize(_tmp_4));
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
                        _item.setUndoCount(_tmpNoteCount);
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
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
                        _result.setDifficulty(__saveConverter.parseComplexity(_tmp));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfState);
                        _result.setState(__saveConverter.parseState(_tmp_1));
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
                        _result.setBoard(__saveCodec.decode(_tmp_2));
                        final String _tmpSolution;
                        _tmpSolution = _cursor.getString(_cursorIndexOfSolution);
                        _result.setSolution(_tmpSolution);
                        final String _tmpDcDate;
                        _tmpDcDate = _cursor.getString(_cursorIndexOfDcDate);
                        _result.setDcDate(_tmpDcDate);
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfTarget);
                        _result.setTarget(__saveConverter.parseTarget(_tmp_3));
                        final byte[] _tmp_4;
                        _tmp_4 = _cursor.getBlob(_cursorIndexOfCommandStack);
                        _result.setCommandStack(__saveConverter.deserialize(_tmp_4));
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
                        _result.setUndoCount(_tmpNoteCount);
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
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
        return Single.fromCallable(new Callable<List<GameMulti>>() {
            @Override
            public List<GameMulti> call() throws java.lang.Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
                        _item.setDifficulty(__saveConverter.parseComplexity(_tmp));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfState);
                        _item.setState(__saveConverter.parseState(_tmp_1));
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
                        _item.setBoard(__saveCodec.decode(_tmp_2));
                        final String _tmpSolution;
                        _tmpSolution = _cursor.getString(_cursorIndexOfSolution);
                        _item.setSolution(_tmpSolution);
                        final String _tmpDcDate;
                        _tmpDcDate = _cursor.getString(_cursorIndexOfDcDate);
                        _item.setDcDate(_tmpDcDate);
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfTarget);
                        _item.setTarget(__saveConverter.parseTarget(_tmp_3));
                        final byte[] _tmp_4;
                        _tmp_4 = _cursor.getBlob(_cursorIndexOfCommandStack);
                        _item.setCommandStack(__saveConverter.deserialize(_tmp_4));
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
                        _item.setUndoCount(_tmpNoteCount);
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
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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

  @Override
  public Single<List<GameMulti>> listAll() {
    // Only rows with a dcDate that are neither completed nor interrupted. Newest dcDate comes
    // first, and lastPlayed breaks ties within one dcDate.
    final String _sql = "SELECT * FROM SudokuGame WHERE dcDate IS NOT NULL AND state NOT IN ('COMPLETED','INTERRUPTED') ORDER BY dcDate DESC, lastPlayed DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<GameMulti>>() {
      @Override
      public List<GameMulti> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
            _item.setDifficulty(__saveConverter.parseComplexity(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfState);
            _item.setState(__saveConverter.parseState(_tmp_1));
            _item.setTimeSpent(_cursor.getLong(_cursorIndexOfTimeSpent));
            _item.setLastPlayed(_cursor.getLong(_cursorIndexOfLastPlayed));
            _item.setHintsLeft(_cursor.getInt(_cursorIndexOfHintsLeft));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfBoardGamePosition);
            _item.setBoard(__saveCodec.decode(_tmp_2));
            _item.setSolution(_cursor.getString(_cursorIndexOfSolution));
            _item.setDcDate(_cursor.getString(_cursorIndexOfDcDate));
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfTarget);
            _item.setTarget(__saveConverter.parseTarget(_tmp_3));
            final byte[] _tmp_4;
            _tmp_4 = _cursor.getBlob(_cursorIndexOfCommandStack);
            _item.setCommandStack(__saveConverter.deserialize(_tmp_4));
            _item.setAttempt(_cursor.getInt(_cursorIndexOfAttempt));
            _item.setMistakesLimit(_cursor.getInt(_cursorIndexOfMistakeLimit));
            _item.setMistakesCount(_cursor.getInt(_cursorIndexOfMistakes));
            _item.setMistakesCountAll(_cursor.getInt(_cursorIndexOfMistakesAll));
            _item.setScore(_cursor.getInt(_cursorIndexOfScore));
            _item.setScoreTime(_cursor.getLong(_cursorIndexOfTime));
            _item.setTrendId(_cursor.getString(_cursorIndexOfTrendId));
            _item.setTrendValue(_cursor.getString(_cursorIndexOfTrendValue));
            _item.setRowMistakes(_cursor.getInt(_cursorIndexOfHintsCount));
            // Column-to-setter pairs follow the index variables, not the setter names:
            // "hintsEnded" feeds setColumnHits, "pauses" feeds setAttempts, and so on. Change a
            // column and its setter together.
            _item.setColumnHits(_cursor.getInt(_cursorIndexOfEndedHintsCount));
            _item.setSectorMistakes(_cursor.getInt(_cursorIndexOfZeroHintsCount));
            _item.setRowHits(_cursor.getInt(_cursorIndexOfAddHintsCount));
            _item.setAttempts(_cursor.getInt(_cursorIndexOfPauseCount));
            _item.setEraseCount(_cursor.getInt(_cursorIndexOfClearCount));
            _item.setFillCount(_cursor.getInt(_cursorIndexOfUndoCount));
            _item.setUndoCount(_cursor.getInt(_cursorIndexOfFilledNotesCount));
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
        database.beginTransaction();
        try {
          updateAdapter.handle(record);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public int update(final GameMulti record) {
    int _total = 0;
    // This blocking method must not be called while a suspending Room transaction is in progress
    // on this thread.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle returns the number of rows it changed, which is 0 when no row matches the record's
      // key.
      _total += updateAdapter.handle(record);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Maybe<Integer> countSaved() {
    // Counts completed season-0 rows with no mistakes that do have a dcDate.
    final String _sql = "SELECT COUNT(*) FROM SudokuGame WHERE seasonId = 0 AND state = 'COMPLETED' AND mistakesCountAll = 0 AND dcDate IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
    return Single.fromCallable(new Callable<List<GameMulti>>() {
      @Override
      public List<GameMulti> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
            _item.setDifficulty(__saveConverter.parseComplexity(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfState);
            _item.setState(__saveConverter.parseState(_tmp_1));
            _item.setTimeSpent(_cursor.getLong(_cursorIndexOfTimeSpent));
            _item.setLastPlayed(_cursor.getLong(_cursorIndexOfLastPlayed));
            _item.setHintsLeft(_cursor.getInt(_cursorIndexOfHintsLeft));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfBoardGamePosition);
            _item.setBoard(__saveCodec.decode(_tmp_2));
            _item.setSolution(_cursor.getString(_cursorIndexOfSolution));
            _item.setDcDate(_cursor.getString(_cursorIndexOfDcDate));
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfTarget);
            _item.setTarget(__saveConverter.parseTarget(_tmp_3));
            final byte[] _tmp_4;
            _tmp_4 = _cursor.getBlob(_cursorIndexOfCommandStack);
            _item.setCommandStack(__saveConverter.deserialize(_tmp_4));
            _item.setAttempt(_cursor.getInt(_cursorIndexOfAttempt));
            _item.setMistakesLimit(_cursor.getInt(_cursorIndexOfMistakeLimit));
            _item.setMistakesCount(_cursor.getInt(_cursorIndexOfMistakes));
            _item.setMistakesCountAll(_cursor.getInt(_cursorIndexOfMistakesAll));
            _item.setScore(_cursor.getInt(_cursorIndexOfScore));
            _item.setScoreTime(_cursor.getLong(_cursorIndexOfTime));
            _item.setTrendId(_cursor.getString(_cursorIndexOfTrendId));
            _item.setTrendValue(_cursor.getString(_cursorIndexOfTrendValue));
            _item.setRowMistakes(_cursor.getInt(_cursorIndexOfHintsCount));
            _item.setColumnHits(_cursor.getInt(_cursorIndexOfEndedHintsCount));
            _item.setSectorMistakes(_cursor.getInt(_cursorIndexOfZeroHintsCount));
            _item.setRowHits(_cursor.getInt(_cursorIndexOfAddHintsCount));
            _item.setAttempts(_cursor.getInt(_cursorIndexOfPauseCount));
            _item.setEraseCount(_cursor.getInt(_cursorIndexOfClearCount));
            _item.setFillCount(_cursor.getInt(_cursorIndexOfUndoCount));
            _item.setUndoCount(_cursor.getInt(_cursorIndexOfFilledNotesCount));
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
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
  public int deleteByIdNow(final long id) {
    // Counts completed season-0 rows that have a dcDate and a lastPlayed strictly greater than the
    // argument; no row is removed. With lastPlayed values 100, 200 and 300 and an argument of 200
    // the result is 1.
    final String _sql = "SELECT COUNT(*) FROM SudokuGame WHERE seasonId = 0 AND dcDate IS NOT NULL AND state = 'COMPLETED' AND lastPlayed > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    database.assertNotSuspendingTransaction();
    // Runs on the calling thread. No Rx source owns this statement, so the finally block below
    // releases it right after the single read.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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

    @Override
    public Maybe<GameMulti> findAny() {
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
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
                        _result.setComplexity(__saveConverter.parseComplexity(_tmp));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfState);
                        _result.setState(__saveConverter.parseState(_tmp_1));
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
                        _result.setCells(__saveCodec.decode(_tmp_5));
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
                        _result.setTarget(__saveConverter.parseTarget(_tmp_6));
                        final byte[] _tmp_7;
                        // commandStack is the only blob column and is rebuilt by the converter
                        // from its bytes.
                        _tmp_7 = _cursor.getBlob(_cursorIndexOfCommandStack);
                        _result.setCommandStack(__saveConverter.deserialize(_tmp_7));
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
                        _result.setRowMistakes(_tmpHintsUsed);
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
    public int updateLevel(final String complexity, final int id) {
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
    public int countRowsNow() {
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
    public int deleteNamed(final String complexity) {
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
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
                        _result.setComplexity(__saveConverter.parseComplexity(_tmp));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfState);
                        _result.setState(__saveConverter.parseState(_tmp_1));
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
                        _result.setCells(__saveCodec.decode(_tmp_5));
                        final String _tmpSolution;
                        _tmpSolution = _cursor.getString(_cursorIndexOfSolution);
                        _result.setSolution(_tmpSolution);
                        final String _tmpDcDate;
                        _tmpDcDate = _cursor.getString(_cursorIndexOfDcDate);
                        _result.setDcDate(_tmpDcDate);
                        final String _tmp_6;
                        _tmp_6 = _cursor.getString(_cursorIndexOfTarget);
                        _result.setTarget(__saveConverter.parseTarget(_tmp_6));
                        final byte[] _tmp_7;
                        _tmp_7 = _cursor.getBlob(_cursorIndexOfCommandStack);
                        _result.setCommandStack(__saveConverter.deserialize(_tmp_7));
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
                        _result.setRowMistakes(_tmpHintsUsed);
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
    public Single<List<GameMulti>> listAllSorted() {
        // There is no ORDER BY and no season filter: every row with a dcDate is returned, in
        // whatever order SQLite yields.
        final String _sql = "SELECT * FROM SudokuGame WHERE dcDate IS NOT NULL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The callable never returns null, so the Single always succeeds with a list. The list is
        // empty when no rows match.
        return Single.fromCallable(new Callable<List<GameMulti>>() {
            @Override
            public List<GameMulti> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
                        _item.setComplexity(__saveConverter.parseComplexity(_tmp));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfState);
                        _item.setState(__saveConverter.parseState(_tmp_1));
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
                        _item.setCells(__saveCodec.decode(_tmp_5));
                        final String _tmpSolution;
                        _tmpSolution = _cursor.getString(_cursorIndexOfSolution);
                        _item.setSolution(_tmpSolution);
                        final String _tmpDcDate;
                        _tmpDcDate = _cursor.getString(_cursorIndexOfDcDate);
                        _item.setDcDate(_tmpDcDate);
                        final String _tmp_6;
                        _tmp_6 = _cursor.getString(_cursorIndexOfTarget);
                        _item.setTarget(__saveConverter.parseTarget(_tmp_6));
                        final byte[] _tmp_7;
                        _tmp_7 = _cursor.getBlob(_cursorIndexOfCommandStack);
                        _item.setCommandStack(__saveConverter.deserialize(_tmp_7));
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
                        _item.setRowMistakes(_tmpHintsUsed);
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
    public int size() {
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
    public int updateBy(final String complexity, final long lastPlayed) {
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
    public Maybe<Integer> countBy(final String complexity, final long lastPlayed) {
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
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
    public Completable deleteRecord(final String value) {
        // The update is deferred until subscription, and each subscription runs it again. The
        // affected row count is not reported.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The shared statement is acquired for this call and handed back in the finally
                // block, so a failing update still returns it for reuse.
                final SupportSQLiteStatement _stmt = deleteByComplexityStatement.acquire();
                // The single placeholder is position 1, and a null value is bound as SQL NULL.
                if (value == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, value);
                }
                // The transaction opens only after binding. If executeUpdateDelete throws,
                // setTransactionSuccessful is skipped and endTransaction rolls the change back.
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    // endTransaction comes before releasing the statement, so the statement is not
                    // handed back while its update is still open.
                    database.endTransaction();
                    deleteByComplexityStatement.release(_stmt);
                }
                // Callable<Void> requires a return value; Completable.fromCallable completes on
                // any returned value.
                return null;
            }
        });
    }

    /**
     * Counts rows with seasonId 0 and a non-null dcDate, in any state.
     */
    @Override
    public Maybe<Integer> countRecords() {
        final String _sql = "SELECT COUNT(*) FROM SudokuGame WHERE seasonId = 0 AND dcDate IS NOT NULL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The statement is bound outside call(), so every run of this Callable reuses the same
        // query. It is not released after each run; release waits until finalize, so the statement
        // stays valid for as long as the Callable can still be called.
        return Maybe.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The third argument, false, returns the live cursor without copying it into
                // memory. That is why the cursor must be closed in the finally block.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
    public Maybe<Integer> countByKey(String dcDate) {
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
        return Maybe.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
    public long insert(GameMulti record) {
        // Room throws here if the call is made inside a suspending transaction, so the blocking
        // transaction below cannot be mixed with coroutine transactions.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the insert back.
            long _result = insertionAdapter.insertAndReturnId(record);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns at most one unfinished game that matches both dcDate and target. If either argument
     * is null, no row can match and the result is null.
     */
    @Override
    public Maybe<GameMulti> findByNames(String dcDate, String target) {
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
        return Maybe.fromCallable(new Callable<GameMulti>() {
            @Override
            public GameMulti call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
                        _result.setDifficulty(__saveConverter.parseComplexity(_tmpComplexity));
                        final String _tmpState;
                        _tmpState = _cursor.getString(_cursorIndexOfState);
                        _result.setState(__saveConverter.parseState(_tmpState));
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
                        _result.setBoard(__saveCodec.decode(_tmpBoard));
                        final String _tmpSolution;
                        _tmpSolution = _cursor.getString(_cursorIndexOfSolution);
                        _result.setSolution(_tmpSolution);
                        final String _tmpDcDate;
                        _tmpDcDate = _cursor.getString(_cursorIndexOfDcDate);
                        _result.setDcDate(_tmpDcDate);
                        final String _tmpTarget;
                        _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
                        _result.setTarget(__saveConverter.parseTarget(_tmpTarget));
                        final byte[] _tmpCommandStack;
                        _tmpCommandStack = _cursor.getBlob(_cursorIndexOfCommandStack);
                        // commandStack is the only blob column. Its bytes are handed to
                        // deserialize as read.
                        _result.setCommandStack(__saveConverter.deserialize(_tmpCommandStack));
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
                        _result.setFlagCount(_tmpRowCount);
                        final int _tmpFlagCount;
                        _tmpFlagCount = _cursor.getInt(_cursorIndexOfFlagCount);
                        _result.setRowCount(_tmpFlagCount);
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
    public Maybe<Integer> countChanges() {
        final String _sql = "SELECT COUNT(*) FROM SudokuGame WHERE dcDate IS NOT NULL AND state = 'COMPLETED'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Maybe.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
                _result.setDifficulty(__saveConverter.parseComplexity(_tmpComplexity));
                final String _tmpState;
                _tmpState = _cursor.getString(_cursorIndexOfState);
                _result.setState(__saveConverter.parseState(_tmpState));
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
                _result.setBoard(__saveCodec.decode(_tmpBoard));
                final String _tmpSolution;
                _tmpSolution = _cursor.getString(_cursorIndexOfSolution);
                _result.setSolution(_tmpSolution);
                final String _tmpDcDate;
                _tmpDcDate = _cursor.getString(_cursorIndexOfDcDate);
                _result.setDcDate(_tmpDcDate);
                final String _tmpTarget;
                _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
                _result.setTarget(__saveConverter.parseTarget(_tmpTarget));
                final byte[] _tmpCommandStack;
                _tmpCommandStack = _cursor.getBlob(_cursorIndexOfCommandStack);
                _result.setCommandStack(__saveConverter.deserialize(_tmpCommandStack));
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
                _result.setFlagCount(_tmpRowCount);
                final int _tmpFlagCount;
                _tmpFlagCount = _cursor.getInt(_cursorIndexOfFlagCount);
                _result.setRowCount(_tmpFlagCount);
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
            // The Maybe-returning methods defer this to finalize instead.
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
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
                _result.setDifficulty(__saveConverter.parseComplexity(_tmpComplexity));
                final String _tmpState;
                _tmpState = _cursor.getString(_cursorIndexOfState);
                _result.setState(__saveConverter.parseState(_tmpState));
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
                _result.setBoard(__saveCodec.decode(_tmpBoard));
                final String _tmpSolution;
                _tmpSolution = _cursor.getString(_cursorIndexOfSolution);
                _result.setSolution(_tmpSolution);
                final String _tmpDcDate;
                _tmpDcDate = _cursor.getString(_cursorIndexOfDcDate);
                _result.setDcDate(_tmpDcDate);
                final String _tmpTarget;
                _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
                _result.setTarget(__saveConverter.parseTarget(_tmpTarget));
                final byte[] _tmpCommandStack;
                _tmpCommandStack = _cursor.getBlob(_cursorIndexOfCommandStack);
                _result.setCommandStack(__saveConverter.deserialize(_tmpCommandStack));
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
                _result.setFlagCount(_tmpRowCount);
                final int _tmpFlagCount;
                _tmpFlagCount = _cursor.getInt(_cursorIndexOfFlagCount);
                _result.setRowCount(_tmpFlagCount);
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
    public Maybe<Integer> countTotal() {
        final Callable<Integer> _callable = new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The statement is taken from the shared holder on each call and given back in the
                // finally block. Two calls that overlap therefore do not share one bound
                // statement.
                final SupportSQLiteStatement _stmt = interruptStuckStatement.acquire();
                // The write runs in its own transaction. If executeUpdateDelete throws,
                // setTransactionSuccessful is skipped and the change is rolled back.
                database.beginTransaction();
                try {
                    final Integer _result = _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                    // Release comes after endTransaction, so the statement is not handed to
                    // another caller while this transaction is still open.
                    interruptStuckStatement.release(_stmt);
                }
            }
        };
        return Maybe.fromCallable(_callable);
    }

    /**
     * Counts seasonId 0 games that have no dcDate and whose stored complexity text equals key. A
     * null key matches nothing and gives 0.
     */
    @Override
    public Maybe<Integer> countGroup(String key) {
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
        return Maybe.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
    public int countSinceNow(long since) {
        // Unlike findNow, this has no mistakesCountAll condition, so the count includes games with
        // no mistakes.
        final String _sql = "SELECT COUNT(*) FROM SudokuGame WHERE seasonId = 0 AND state = 'COMPLETED' AND lastPlayed > ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, since);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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

    /**
     * Synchronous count of completed games with seasonId 0 and the given complexity. Nothing is
     * removed; the only statement run is a SELECT.
     */
    @Override
    public int deleteAll(String complexity) {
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
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
    public Maybe<Integer> countByNameSince(String complexity, long percent) {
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
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
        return Single.fromCallable(new Callable<List<GameMulti>>() {
            @Override
            public List<GameMulti> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
                        _item.setDifficulty(__saveConverter.parseComplexity(_tmp));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfState);
                        _item.setState(__saveConverter.parseState(_tmp_1));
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
                        _item.setBoard(__saveCodec.decode(_tmp_2));
                        final String _tmpSolution;
                        _tmpSolution = _cursor.getString(_cursorIndexOfSolution);
                        _item.setSolution(_tmpSolution);
                        final String _tmpDcDate;
                        _tmpDcDate = _cursor.getString(_cursorIndexOfDcDate);
                        _item.setDcDate(_tmpDcDate);
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfTarget);
                        _item.setTarget(__saveConverter.parseTarget(_tmp_3));
                        final byte[] _tmp_4;
                        _tmp_4 = _cursor.getBlob(_cursorIndexOfCommandStack);
                        _item.setCommandStack(__saveConverter.deserialize(_tmp_4));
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
    public GameMulti getNow(int id) {
        // ORDER BY lastPlayed DESC with LIMIT 1 keeps only the latest game. When two games share a
        // lastPlayed value, SQLite picks one in no specified order.
        final String _sql = "SELECT * FROM SudokuGame WHERE id != ? AND seasonId = 0 AND state = 'COMPLETED' ORDER BY lastPlayed DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
                _result.setDifficulty(__saveConverter.parseComplexity(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfState);
                _result.setState(__saveConverter.parseState(_tmp_1));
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
                _result.setBoard(__saveCodec.decode(_tmp_2));
                final String _tmpSolution;
                _tmpSolution = _cursor.getString(_cursorIndexOfSolution);
                _result.setSolution(_tmpSolution);
                final String _tmpDcDate;
                _tmpDcDate = _cursor.getString(_cursorIndexOfDcDate);
                _result.setDcDate(_tmpDcDate);
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfTarget);
                _result.setTarget(__saveConverter.parseTarget(_tmp_3));
                final byte[] _tmp_4;
                _tmp_4 = _cursor.getBlob(_cursorIndexOfCommandStack);
                _result.setCommandStack(__saveConverter.deserialize(_tmp_4));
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
                final SupportSQLiteStatement _stmt = updateZoomStatement.acquire();
                // The second argument fills the first placeholder.
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, endVal);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, startVal);
                // The update runs in its own transaction. setTransactionSuccessful is reached only
                // if executeUpdateDelete returns, so when the update throws, endTransaction rolls
                // it back and the Completable errors.
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                    // Handing the shared statement back happens on success and failure alike,
                    // after the transaction ends, so later calls can reuse it instead of creating
                    // a new one.
                    updateZoomStatement.release(_stmt);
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
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
        return Single.fromCallable(new Callable<List<GameMulti>>() {
            @Override
            public List<GameMulti> call() throws Exception {
                // Runs on subscription, on the subscribing thread, with the pattern bound when
                // listOfName was called.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
                        _item.setDifficulty(__saveConverter.parseComplexity(_tmp));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfState);
                        _item.setState(__saveConverter.parseState(_tmp_1));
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
                        _item.setBoard(__saveCodec.decode(_tmp_2));
                        final String _tmpSolution;
                        _tmpSolution = _cursor.getString(_cursorIndexOfSolution);
                        _item.setSolution(_tmpSolution);
                        final String _tmpDcDate;
                        _tmpDcDate = _cursor.getString(_cursorIndexOfDcDate);
                        _item.setDcDate(_tmpDcDate);
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfTarget);
                        _item.setTarget(__saveConverter.parseTarget(_tmp_3));
                        final byte[] _tmp_4;
                        _tmp_4 = _cursor.getBlob(_cursorIndexOfCommandStack);
                        _item.setCommandStack(__saveConverter.deserialize(_tmp_4));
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
                        _result.setComplexity(__saveConverter.parseComplexity(_tmp_1));
                        final String _tmp_2 = _cursor.getString(columnIndexOrThrow5);
                        _result.setState(__saveConverter.parseState(_tmp_2));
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
                        _result.setCells(__saveCodec.decode(_tmp_3));
                        final String _tmpSolution;
                        _tmpSolution = _cursor.getString(columnIndexOrThrow10);
                        _result.setSolution(_tmpSolution);
                        final String _tmpDcDate;
                        _tmpDcDate = _cursor.getString(columnIndexOrThrow11);
                        _result.setDcDate(_tmpDcDate);
                        final String _tmp_4 = _cursor.getString(columnIndexOrThrow12);
                        _result.setTarget(__saveConverter.parseTarget(_tmp_4));
                        final byte[] _tmp_5 = _cursor.getBlob(columnIndexOrThrow13);
                        _result.setCommandStack(__saveConverter.deserialize(_tmp_5));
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
                        _result.setRowMistakes(_tmpHintsUsed);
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
                        _result.setComplexity(__saveConverter.parseComplexity(_tmp_1));
                        final String _tmp_2 = _cursor.getString(columnIndexOrThrow5);
                        _result.setState(__saveConverter.parseState(_tmp_2));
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
                        _result.setCells(__saveCodec.decode(_tmp_3));
                        final String _tmpSolution;
                        _tmpSolution = _cursor.getString(columnIndexOrThrow10);
                        _result.setSolution(_tmpSolution);
                        final String _tmpDcDate;
                        _tmpDcDate = _cursor.getString(columnIndexOrThrow11);
                        _result.setDcDate(_tmpDcDate);
                        final String _tmp_4 = _cursor.getString(columnIndexOrThrow12);
                        _result.setTarget(__saveConverter.parseTarget(_tmp_4));
                        final byte[] _tmp_5 = _cursor.getBlob(columnIndexOrThrow13);
                        _result.setCommandStack(__saveConverter.deserialize(_tmp_5));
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
                        _result.setRowMistakes(_tmpHintsUsed);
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
    public GameMulti findByLevel(String complexity) {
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
                _result.setComplexity(__saveConverter.parseComplexity(_tmp_1));
                final String _tmp_2 = _cursor.getString(columnIndexOrThrow5);
                _result.setState(__saveConverter.parseState(_tmp_2));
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
                _result.setCells(__saveCodec.decode(_tmp_3));
                final String _tmpSolution;
                _tmpSolution = _cursor.getString(columnIndexOrThrow10);
                _result.setSolution(_tmpSolution);
                final String _tmpDcDate;
                _tmpDcDate = _cursor.getString(columnIndexOrThrow11);
                _result.setDcDate(_tmpDcDate);
                final String _tmp_4 = _cursor.getString(columnIndexOrThrow12);
                _result.setTarget(__saveConverter.parseTarget(_tmp_4));
                final byte[] _tmp_5 = _cursor.getBlob(columnIndexOrThrow13);
                _result.setCommandStack(__saveConverter.deserialize(_tmp_5));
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
                _result.setRowMistakes(_tmpHintsUsed);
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
