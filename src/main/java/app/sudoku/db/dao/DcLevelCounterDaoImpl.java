/*
 * Stores and reads level counters through Room, keyed by a complexity text that SaveConverter
 * derives from a Difficulty. get() binds its argument when called and runs the query each time the
 * Maybe is subscribed. insert() writes one counter inside a transaction when the Completable is
 * subscribed, replacing any conflicting row.
 */
package app.sudoku.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.level.generator.Difficulty;
import app.level.generator.LevelCounter;
import app.storage.SaveConverter;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DcLevelCounterDaoImpl implements DcLevelCounterDao {
  private final RoomDatabase __db;

  // Turns the Difficulty into its stored text on write and parses it back on read; both directions
  // must agree for get() to find the rows that insert() wrote.
  private final SaveConverter converter = new SaveConverter();

  private final EntityInsertionAdapter<LevelCounter> __insertionAdapterOfLevelCounter;

  public DcLevelCounterDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLevelCounter = new EntityInsertionAdapter<LevelCounter>(__db) {
      @Override
      @NotNull
      public String createQuery() {
        // INSERT OR REPLACE removes any row that conflicts on a unique column before inserting, so
        // saving a counter again overwrites it rather than failing.
        return "INSERT OR REPLACE INTO `DcLevelCounter` (`complexity`,`currentId`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final LevelCounter value) {
        final String _tmp;
        _tmp = converter.formatComplexity(value.getComplexity());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        stmt.bindLong(2, value.getCurrentId());
      }
    };
  }

  @Override
  @NotNull
  public Maybe<LevelCounter> get(@NotNull final String complexity) {
    final String _sql = "SELECT * FROM DcLevelCounter WHERE complexity = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The complexity text is bound as given, without the converter, so callers must pass the exact
    // string formatComplexity produces or no row matches.
    if (complexity == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, complexity);
    }
    return Maybe.fromCallable(new Callable<LevelCounter>() {
      @Override
      public LevelCounter call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfComplexity = CursorUtil.getColumnIndexOrThrow(_cursor, "complexity");
          final int _cursorIndexOfCurrentId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentId");
          final LevelCounter _result;
          // Only the first matching row is read; when there is none, null is returned and the
          // Maybe completes empty instead of emitting.
          if (_cursor.moveToFirst()) {
            final Difficulty _tmpComplexity;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfComplexity);
            _tmpComplexity = converter.parseComplexity(_tmp);
            final int _tmpCurrentId;
            _tmpCurrentId = _cursor.getInt(_cursorIndexOfCurrentId);
            _result = new LevelCounter(_tmpComplexity,_tmpCurrentId);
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
  @NotNull
  public Completable insert(@NotNull final LevelCounter levelCounter) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back,
        // so the Completable errors with nothing written.
        __db.beginTransaction();
        try {
          __insertionAdapterOfLevelCounter.insert(levelCounter);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }
}
