package app.sudoku.db.dao;

import android.database.Cursor;

import app.storage.SaveConverter;
import app.board.codec.SaveCodec;
import app.level.config.GameMulti;

import g.a0.k_2;
import g.a0.n_2;
import g.a0.r;
import g.a0.u.b;
import g.a0.u.c;
import g.c0.a.f_2;

import j.b.m_2;
import java.util.concurrent.Callable;

/**
 * Reads and writes the SudokuGame table. All 38 columns go through the shared converters, so any
 * column change has to be made in both bind methods, both column lists and the cursor mapping in
 * findByName.
 */
public final class GameDaoImpl implements GameRecordDao {
  public final k_2 database;

  public final g.a0.d<GameMulti> insertionAdapter;

  public final g.a0.c<GameMulti> updateAdapter;

  public final r deleteByComplexityStatement;

  public final r updateZoomStatement;

  public final r interruptStuckStatement;

  public final r clearStatement;

  public final SaveConverter __saveConverter = new SaveConverter();

  public final SaveCodec __saveCodec = new SaveCodec();

  public GameDaoImpl(
      final k_2 __db) {
    this.database = __db;
    this.insertionAdapter = new g.a0.d<GameMulti>(__db) {
      @Override
      public String d() {
        // INSERT OR ABORT makes a conflicting insert fail this statement instead of replacing the
        // row. nullif(?, 0) turns an id of 0 into NULL, so 0 is never bound literally as the id.
        return "INSERT OR ABORT INTO `SudokuGame` (`id`,`seasonId`,`levelId`,`complexity`,`state`,`time`,`lastPlayed`,`hintsLeft`,`cells`,`solution`,`dcDate`,`target`,`commandStack`,`attempt`,`mistakesLimit`,`mistakesCount`,`mistakesCountAll`,`score`,`scoreTime`,`trendId`,`trendValue`,`hintsUsed`,`hintsEnded`,`hintsZero`,`hintsAdd`,`pauses`,`erases`,`undoes`,`notesFilled`,`misclicks`,`pencilOn`,`pencilOff`,`rewardedCancel`,`rewardedWatch`,`countOfClicks`,`countOfClicksFi`,`zoomFieldAmount`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Bind positions 1 to 38 follow the column order of the INSERT list. Adding or reordering a
      // column means shifting every later index here.
      @Override
      public void g(f_2 stmt, GameMulti value) {
        stmt.D3(1, value.getId());
        // seasonId is read as a field directly, not through a getter.
        stmt.D3(2, value.seasonId);
        stmt.D3(3, value.getLevelId());
        // A converter that returns null takes the i4 branch instead of R2. The same pattern
        // repeats for every nullable text column below.
        final String _tmp = __saveConverter.fromComplexity(value.getComplexity());
        if (_tmp == null) {
          stmt.i4(4);
        } else {
          stmt.R2(4, _tmp);
        }
        final String _tmp_1 = __saveConverter.fromState(value.getState());
        if (_tmp_1 == null) {
          stmt.i4(5);
        } else {
          stmt.R2(5, _tmp_1);
        }
        stmt.D3(6, value.getTime());
        stmt.D3(7, value.getLastPlayed());
        stmt.D3(8, value.getHintsLeft());
        final String _tmp_2 = __saveCodec.fromCells(value.getCells());
        if (_tmp_2 == null) {
          stmt.i4(9);
        } else {
          stmt.R2(9, _tmp_2);
        }
        if (value.getSolution() == null) {
          stmt.i4(10);
        } else {
          stmt.R2(10, value.getSolution());
        }
        if (value.getDcDate() == null) {
          stmt.i4(11);
        } else {
          stmt.R2(11, value.getDcDate());
        }
        final String _tmp_3 = __saveConverter.fromTarget(value.getTarget());
        if (_tmp_3 == null) {
          stmt.i4(12);
        } else {
          stmt.R2(12, _tmp_3);
        }
        // commandStack is the only column bound as bytes (H3). It is read back with getBlob, so it
        // must stay a blob on both sides.
        final byte[] _tmp_4 = __saveConverter.fromCommandStack(value.getCommandStack());
        if (_tmp_4 == null) {
          stmt.i4(13);
        } else {
          stmt.H3(13, _tmp_4);
        }
        stmt.D3(14, value.getAttempt());
        stmt.D3(15, value.getMistakesLimit());
        stmt.D3(16, value.getMistakesCount());
        stmt.D3(17, value.getMistakesCountAll());
        stmt.D3(18, value.getScore());
        stmt.D3(19, value.getScoreTime());
        if (value.getTrendId() == null) {
          stmt.i4(20);
        } else {
          stmt.R2(20, value.getTrendId());
        }
        if (value.getTrendValue() == null) {
          stmt.i4(21);
        } else {
          stmt.R2(21, value.getTrendValue());
        }
        stmt.D3(22, value.getHintsUsed());
        stmt.D3(23, value.getHintsEnded());
        stmt.D3(24, value.getHintsZero());
        stmt.D3(25, value.getHintsAdd());
        stmt.D3(26, value.getPauses());
        stmt.D3(27, value.getErases());
        stmt.D3(28, value.getUndoes());
        stmt.D3(29, value.getNotesFilled());
        stmt.D3(30, value.getMisclicks());
        stmt.D3(31, value.getPencilOn());
        stmt.D3(32, value.getPencilOff());
        stmt.D3(33, value.getRewardedCancel());
        stmt.D3(34, value.getRewardedWatch());
        stmt.D3(35, value.getCountOfClicks());
        stmt.D3(36, value.getCountOfClicksFi());
        stmt.D3(37, value.getZoomFieldAmount());
        if (value.getType() == null) {
          stmt.i4(38);
        } else {
          stmt.R2(38, value.getType());
        }
      }
    };
    // Built but not kept in a field.
    new g.a0.c<GameMulti>(__db) {
      @Override
      public String d() {
        return "DELETE FROM `SudokuGame` WHERE `id` = ?";
      }

      @Override
      public void g(f_2 stmt, GameMulti value) {
        stmt.D3(1, value.getId());
      }
    };
    // UPDATE OR ABORT sets every column, including id, and matches the row by id.
    this.updateAdapter = new g.a0.c<GameMulti>(__db) {
      @Override
      public String d() {
        return "UPDATE OR ABORT `SudokuGame` SET `id` = ?,`seasonId` = ?,`levelId` = ?,`complexity` = ?,`state` = ?,`time` = ?,`lastPlayed` = ?,`hintsLeft` = ?,`cells` = ?,`solution` = ?,`dcDate` = ?,`target` = ?,`commandStack` = ?,`attempt` = ?,`mistakesLimit` = ?,`mistakesCount` = ?,`mistakesCountAll` = ?,`score` = ?,`scoreTime` = ?,`trendId` = ?,`trendValue` = ?,`hintsUsed` = ?,`hintsEnded` = ?,`hintsZero` = ?,`hintsAdd` = ?,`pauses` = ?,`erases` = ?,`undoes` = ?,`notesFilled` = ?,`misclicks` = ?,`pencilOn` = ?,`pencilOff` = ?,`rewardedCancel` = ?,`rewardedWatch` = ?,`countOfClicks` = ?,`countOfClicksFi` = ?,`zoomFieldAmount` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      public void g(f_2 stmt, GameMulti value) {
        stmt.D3(1, value.getId());
        stmt.D3(2, value.seasonId);
        stmt.D3(3, value.getLevelId());
        final String _tmp = __saveConverter.fromComplexity(value.getComplexity());
        if (_tmp == null) {
          stmt.i4(4);
        } else {
          stmt.R2(4, _tmp);
        }
        final String _tmp_1 = __saveConverter.fromState(value.getState());
        if (_tmp_1 == null) {
          stmt.i4(5);
        } else {
          stmt.R2(5, _tmp_1);
        }
        stmt.D3(6, value.getTime());
        stmt.D3(7, value.getLastPlayed());
        stmt.D3(8, value.getHintsLeft());
        final String _tmp_2 = __saveCodec.fromCells(value.getCells());
        if (_tmp_2 == null) {
          stmt.i4(9);
        } else {
          stmt.R2(9, _tmp_2);
        }
        if (value.getSolution() == null) {
          stmt.i4(10);
        } else {
          stmt.R2(10, value.getSolution());
        }
        if (value.getDcDate() == null) {
          stmt.i4(11);
        } else {
          stmt.R2(11, value.getDcDate());
        }
        final String _tmp_3 = __saveConverter.fromTarget(value.getTarget());
        if (_tmp_3 == null) {
          stmt.i4(12);
        } else {
          stmt.R2(12, _tmp_3);
        }
        final byte[] _tmp_4 = __saveConverter.fromCommandStack(value.getCommandStack());
        if (_tmp_4 == null) {
          stmt.i4(13);
        } else {
          stmt.H3(13, _tmp_4);
        }
        stmt.D3(14, value.getAttempt());
        stmt.D3(15, value.getMistakesLimit());
        stmt.D3(16, value.getMistakesCount());
        stmt.D3(17, value.getMistakesCountAll());
        stmt.D3(18, value.getScore());
        stmt.D3(19, value.getScoreTime());
        if (value.getTrendId() == null) {
          stmt.i4(20);
        } else {
          stmt.R2(20, value.getTrendId());
        }
        if (value.getTrendValue() == null) {
          stmt.i4(21);
        } else {
          stmt.R2(21, value.getTrendValue());
        }
        stmt.D3(22, value.getHintsUsed());
        stmt.D3(23, value.getHintsEnded());
        stmt.D3(24, value.getHintsZero());
        stmt.D3(25, value.getHintsAdd());
        stmt.D3(26, value.getPauses());
        stmt.D3(27, value.getErases());
        stmt.D3(28, value.getUndoes());
        stmt.D3(29, value.getNotesFilled());
        stmt.D3(30, value.getMisclicks());
        stmt.D3(31, value.getPencilOn());
        stmt.D3(32, value.getPencilOff());
        stmt.D3(33, value.getRewardedCancel());
        stmt.D3(34, value.getRewardedWatch());
        stmt.D3(35, value.getCountOfClicks());
        stmt.D3(36, value.getCountOfClicksFi());
        stmt.D3(37, value.getZoomFieldAmount());
        if (value.getType() == null) {
          stmt.i4(38);
        } else {
          stmt.R2(38, value.getType());
        }
        // Position 39 is the WHERE id. It gets the same value as position 1, so the row keeps its
        // id.
        stmt.D3(39, value.getId());
      }
    };
    // Removes finished games (COMPLETED or INTERRUPTED) of one complexity that have no dcDate and
    // seasonId 0. countByName uses the same filter.
    this.deleteByComplexityStatement = new r(__db) {
      @Override
      public String d() {
        return "DELETE FROM SudokuGame WHERE complexity = ? AND dcDate IS NULL AND seasonId = 0 AND state IN ('COMPLETED','INTERRUPTED')";
      }
    };
    // Built but not kept in a field.
    new r(__db) {
      @Override
      public String d() {
        return "DELETE FROM SudokuGame WHERE dcDate like ?";
      }
    };
    // Built but not kept in a field.
    new r(__db) {
      @Override
      public String d() {
        return "DELETE FROM SudokuGame WHERE dcDate IS NULL AND seasonId = ?";
      }
    };
    this.updateZoomStatement = new r(__db) {
      @Override
      public String d() {
        return "UPDATE SudokuGame SET zoomFieldAmount = ? WHERE id = ?";
      }
    };
    // The threshold is the literal 3 in the SQL. The row's own mistakesLimit column is not
    // consulted.
    this.interruptStuckStatement = new r(__db) {
      @Override
      public String d() {
        // Only rows with seasonId above 0, no dcDate and not already finished are moved to
        // INTERRUPTED. Running it again changes nothing, because the moved rows no longer match.
        return "UPDATE SudokuGame SET state = 'INTERRUPTED' WHERE dcDate IS NULL AND seasonId > 0 AND state NOT IN ('COMPLETED','INTERRUPTED') AND mistakesCount >= 3";
      }
    };
    // Deletes unfinished rows that have a dcDate and a target of ROW, COLUMN or BLOCK. It is run
    // only by countAll.
    this.clearStatement = new r(__db) {
      @Override
      public String d() {
        return "DELETE FROM SudokuGame WHERE dcDate IS NOT NULL AND target IN ('ROW','COLUMN','BLOCK') AND state NOT IN ('COMPLETED','INTERRUPTED')";
      }
    };
  }

  /**
   * Counts the rows that deleteByComplexityStatement would remove for this complexity. Keep the
   * two WHERE clauses identical.
   */
  @Override
  public int countByName(final String complexity) {
    final String _sql = "SELECT COUNT(*) FROM SudokuGame WHERE dcDate IS NULL AND seasonId = 0 AND state IN ('COMPLETED','INTERRUPTED') AND complexity = ?";
    final n_2 _statement = n_2.a(_sql, 1);
    int _argIndex = 1;
    if (complexity == null) {
      _statement.i4(_argIndex);
    } else {
      _statement.R2(_argIndex, complexity);
    }
    // b() is called before the query runs on the calling thread. This method does not wrap the
    // query in m_2.
    database.b();
    final Cursor _cursor = c.c(database, _statement, false, null);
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
      // The cursor is closed and n() is called in finally, so both happen even if reading throws.
      _cursor.close();
      _statement.n();
    }
  }

  /**
   * Returns the most recently played (lastPlayed DESC) INTERRUPTED game of this complexity with
   * seasonId 0 and no dcDate. The result is null if there is none.
   */
  @Override
  public m_2<GameMulti> findByName(final String complexity) {
    final String _sql = "SELECT * FROM SudokuGame WHERE seasonId = 0 AND dcDate IS NULL AND state = 'INTERRUPTED' AND complexity = ? ORDER BY lastPlayed DESC LIMIT 1";
    final n_2 _statement = n_2.a(_sql, 1);
    int _argIndex = 1;
    if (complexity == null) {
      _statement.i4(_argIndex);
    } else {
      _statement.R2(_argIndex, complexity);
    }
    // The query runs only when call() runs, not when this method returns.
    return m_2.n(new Callable<GameMulti>() {
      @Override
      public GameMulti call() throws Exception {
        final Cursor _cursor = c.c(database, _statement, false, null);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter. The
          // local variable names do not match their columns; the string passed is what counts.
          final int _cursorIndexOfId = b.b(_cursor, "id");
          final int _cursorIndexOfSeasonId = b.b(_cursor, "seasonId");
          final int _cursorIndexOfLevelId = b.b(_cursor, "levelId");
          final int _cursorIndexOfName = b.b(_cursor, "complexity");
          final int _cursorIndexOfDate = b.b(_cursor, "state");
          final int _cursorIndexOfSecond = b.b(_cursor, "time");
          final int _cursorIndexOfOver = b.b(_cursor, "lastPlayed");
          final int _cursorIndexOfMistakesLimit = b.b(_cursor, "hintsLeft");
          final int _cursorIndexOfZoomList = b.b(_cursor, "cells");
          final int _cursorIndexOfResult = b.b(_cursor, "solution");
          final int _cursorIndexOfX = b.b(_cursor, "dcDate");
          final int _cursorIndexOfY = b.b(_cursor, "target");
          final int _cursorIndexOfScale = b.b(_cursor, "commandStack");
          final int _cursorIndexOfMoveX = b.b(_cursor, "attempt");
          final int _cursorIndexOfMoveY = b.b(_cursor, "mistakesLimit");
          final int _cursorIndexOfOffsetX = b.b(_cursor, "mistakesCount");
          final int _cursorIndexOfOffsetY = b.b(_cursor, "mistakesCountAll");
          final int _cursorIndexOfFinished = b.b(_cursor, "score");
          final int _cursorIndexOfPause = b.b(_cursor, "scoreTime");
          final int _cursorIndexOfScratchList = b.b(_cursor, "trendId");
          final int _cursorIndexOfFinalType = b.b(_cursor, "trendValue");
          final int _cursorIndexOfMove = b.b(_cursor, "hintsUsed");
          final int _cursorIndexOfUndo = b.b(_cursor, "hintsEnded");
          final int _cursorIndexOfRedo = b.b(_cursor, "hintsZero");
          final int _cursorIndexOfReset = b.b(_cursor, "hintsAdd");
          final int _cursorIndexOfSaved = b.b(_cursor, "pauses");
          final int _cursorIndexOfCloud = b.b(_cursor, "erases");
          final int _cursorIndexOfCloudVersion = b.b(_cursor, "undoes");
          final int _cursorIndexOfCloudId = b.b(_cursor, "notesFilled");
          final int _cursorIndexOfNotesStates = b.b(_cursor, "misclicks");
          final int _cursorIndexOfPencilStates = b.b(_cursor, "pencilOn");
          final int _cursorIndexOfNoteCounters = b.b(_cursor, "pencilOff");
          final int _cursorIndexOfNotesWidth = b.b(_cursor, "rewardedCancel");
          final int _cursorIndexOfNotesHeight = b.b(_cursor, "rewardedWatch");
          final int _cursorIndexOfNotesCursor = b.b(_cursor, "countOfClicks");
          final int _cursorIndexOfNotesFocused = b.b(_cursor, "countOfClicksFi");
          final int _cursorIndexOfPreviousRotation = b.b(_cursor, "zoomFieldAmount");
          final int _cursorIndexOfType = b.b(_cursor, "type");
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
            _result.setComplexity(__saveConverter.toComplexity(_tmpComplexity));
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfDate);
            _result.setState(__saveConverter.toState(_tmpState));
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
            _result.setCells(__saveCodec.toCells(_tmpCells));
            final String _tmpSolution;
            _tmpSolution = _cursor.getString(_cursorIndexOfResult);
            _result.setSolution(_tmpSolution);
            final String _tmpDcDate;
            _tmpDcDate = _cursor.getString(_cursorIndexOfX);
            _result.setDcDate(_tmpDcDate);
            final String _tmpTarget;
            _tmpTarget = _cursor.getString(_cursorIndexOfY);
            _result.setTarget(__saveConverter.toTarget(_tmpTarget));
            final byte[] _tmpCommandStack;
            _tmpCommandStack = _cursor.getBlob(_cursorIndexOfScale);
            _result.setCommandStack(__saveConverter.toCommandStack(_tmpCommandStack));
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
            _result.setHintsUsed(_tmpHintsUsed);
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

      // n() runs from finalize rather than after call(), so the bound statement stays usable for
      // every call() of this Callable.
      @Override
      public void finalize() {
        _statement.n();
      }
    });
  }

  @Override
  public m_2<Long> getTimeByName(final String complexity) {
    // Returns the smallest time among COMPLETED rows of this complexity that do have a dcDate.
    // Times below 1000 are skipped. For example, with times 800, 1500 and 1200 it returns 1200.
    final String _sql = "SELECT time FROM SudokuGame WHERE complexity = ? AND dcDate IS NOT NULL AND state = 'COMPLETED' AND time >= 1000 ORDER BY time ASC LIMIT 1";
    final n_2 _statement = n_2.a(_sql, 1);
    int _argIndex = 1;
    if (complexity == null) {
      _statement.i4(_argIndex);
    } else {
      _statement.R2(_argIndex, complexity);
    }
    return m_2.n(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = c.c(database, _statement, false, null);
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
        _statement.n();
      }
    });
  }

  /**
   * Runs the clearStatement DELETE and returns R0() from its statement, not a count from a SELECT.
   */
  @Override
  public m_2<Integer> countAll() {
    return m_2.n(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final f_2 _stmt = clearStatement.a();
        // u() is reached only after R0() returns. g() and the handback of _stmt through f() run in
        // finally even if the DELETE throws.
        database.c();
        try {
          final Integer _result = _stmt.R0();
          database.u();
          return _result;
        } finally {
          database.g();
          clearStatement.f(_stmt);
        }
      }
    });
  }
}
