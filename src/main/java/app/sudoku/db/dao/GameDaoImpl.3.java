package app.sudoku.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.board.codec.SaveCodec;
import app.storage.SaveConverter;
import app.level.config.GameMulti;

import io.reactivex.Maybe;
import java.util.concurrent.Callable;

/**
 * Room-backed implementation of GameRecordDao over the SudokuGame table. The Maybe-returning
 * queries run only when subscribed; the plain-return ones run at once on the calling thread.
 */
public final class GameDaoImpl implements GameRecordDao {

  public final RoomDatabase database;

  public final EntityInsertionAdapter<GameMulti> insertionAdapter;

  /**
   * Turns the stored text and blob columns for complexity, state, target and the command stack
   * into their model types. One instance serves every row this DAO reads.
   */
  public final SaveConverter converter = new SaveConverter();

  /**
   * Decodes the "cells" column into the board. It is kept apart from converter because the board
   * uses its own text format.
   */
  public final SaveCodec cellsConverter = new SaveCodec();

  public final EntityDeletionOrUpdateAdapter<GameMulti> updateAdapter;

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
            _result.setDifficulty(converter.parseComplexity(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfState);
            _result.setState(converter.parseState(_tmp_1));
            _result.setTimeSpent( _cursor.getLong(_cursorIndexOfTime));
            _result.setLastPlayed( _cursor.getLong(_cursorIndexOfLastPlayed));
            _result.setHintsLeft( _cursor.getInt(_cursorIndexOfHintsLeft));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfBoard);
            // The raw column text goes to the codec unchecked. A null "cells" value reaches decode
            // as null.
            _result.setBoard(cellsConverter.decode(_tmp_2));
            _result.setSolution( _cursor.getString(_cursorIndexOfSolution));
            // The query requires dcDate IS NOT NULL, so this is always non-null for rows returned
            // here.
            _result.setDcDate( _cursor.getString(_cursorIndexOfDcDate));
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfTarget);
            _result.setTarget(converter.parseTarget(_tmp_3));
            final byte[] _tmp_4;
            // The command stack is stored as a blob and rebuilt by converter. getBlob returns null
            // for a NULL column.
            _tmp_4 = _cursor.getBlob(_cursorIndexOfCommandStack);
            _result.setCommandStack(converter.deserialize(_tmp_4));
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
        _result.setDifficulty(converter.parseComplexity(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfState);
        _result.setState(converter.parseState(_tmp_1));
        _result.setTimeSpent( _cursor.getLong(_cursorIndexOfTime));
        _result.setLastPlayed( _cursor.getLong(_cursorIndexOfLastPlayed));
        _result.setHintsLeft( _cursor.getInt(_cursorIndexOfHintsLeft));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfBoard);
        _result.setBoard(cellsConverter.decode(_tmp_2));
        _result.setSolution( _cursor.getString(_cursorIndexOfSolution));
        _result.setDcDate( _cursor.getString(_cursorIndexOfDcDate));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfTarget);
        _result.setTarget(converter.parseTarget(_tmp_3));
        final byte[] _tmp_4;
        _tmp_4 = _cursor.getBlob(_cursorIndexOfCommandStack);
        _result.setCommandStack(converter.deserialize(_tmp_4));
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
  public Maybe<Integer> countUnscheduled() {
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
            _result.setDifficulty(converter.parseComplexity(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfState);
            _result.setState(converter.parseState(_tmp_1));
            _result.setTimeSpent( _cursor.getLong(_cursorIndexOfTime));
            _result.setLastPlayed( _cursor.getLong(_cursorIndexOfLastPlayed));
            _result.setHintsLeft( _cursor.getInt(_cursorIndexOfHintsLeft));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfBoard);
            _result.setBoard(cellsConverter.decode(_tmp_2));
            _result.setSolution( _cursor.getString(_cursorIndexOfSolution));
            _result.setDcDate( _cursor.getString(_cursorIndexOfDcDate));
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfTarget);
            _result.setTarget(converter.parseTarget(_tmp_3));
            final byte[] _tmp_4;
            _tmp_4 = _cursor.getBlob(_cursorIndexOfCommandStack);
            _result.setCommandStack(converter.deserialize(_tmp_4));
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

}
