/*
 * Keeps the stored game levels in a Room table, one row per level id and complexity, with
 * complexity kept as SaveConverter text. get() lists the levels of one complexity, insert() adds
 * one inside a transaction, and delete() clears a whole complexity through a pooled statement.
 * Reads bind their argument at call time, and all work runs only when the returned Single or
 * Completable is subscribed.
 */
package app.sudoku.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.level.generator.Difficulty;
import app.level.generator.GameLevel;
import app.storage.SaveConverter;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GameLevelDaoImpl implements GameLevelDao {
  private final RoomDatabase __db;

  private final SaveConverter converter = new SaveConverter();

  private final EntityInsertionAdapter<GameLevel> __insertionAdapterOfGameLevel;

  // Pooled delete statement reused across calls; each use must acquire it, bind it and then
  // release it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public GameLevelDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGameLevel = new EntityInsertionAdapter<GameLevel>(__db) {
      @Override
      @NotNull
      public String createQuery() {
        // INSERT OR ABORT: a level whose values break a uniqueness constraint fails the insert and
        // errors the Completable rather than replacing the existing row.
        return "INSERT OR ABORT INTO `GameLevel` (`id`,`complexity`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final GameLevel value) {
        stmt.bindLong(1, value.getLevelId());
        final String _tmp;
        // The Difficulty is stored in the converter's text form, which get() and delete() compare
        // against when they are given that same string.
        _tmp = converter.formatComplexity(value.getComplexity());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NotNull
      public String createQuery() {
        return "DELETE FROM GameLevel WHERE complexity = ?";
      }
    };
  }

  @Override
  @NotNull
  public Single<List<GameLevel>> get(@NotNull final String complexity) {
    final String _sql = "SELECT * FROM GameLevel WHERE complexity = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound as given: the argument must equal the stored text that formatComplexity produces, and
    // an unmatched value yields an empty list, not an error.
    if (complexity == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, complexity);
    }
    return Single.fromCallable(new Callable<List<GameLevel>>() {
      @Override
      public List<GameLevel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfComplexity = CursorUtil.getColumnIndexOrThrow(_cursor, "complexity");
          final List<GameLevel> _result = new ArrayList<GameLevel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GameLevel _item;
            final int _tmpLevelId;
            _tmpLevelId = _cursor.getInt(_cursorIndexOfId);
            final Difficulty _tmpComplexity;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfComplexity);
            _tmpComplexity = converter.parseComplexity(_tmp);
            _item = new GameLevel(_tmpLevelId,_tmpComplexity);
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
  @NotNull
  public Completable insert(@NotNull final GameLevel gameLevel) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfGameLevel.insert(gameLevel);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  @NotNull
  public Completable delete(@NotNull final String complexity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired and bound inside the callable, so nothing touches the database
        // until the Completable is subscribed.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        if (complexity == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, complexity);
        }
        __db.beginTransaction();
        try {
          // Removes every level with that complexity; zero matching rows still completes normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // Ending the transaction before releasing keeps the statement in use until the delete
          // commits or rolls back, and releasing in finally returns it to the pool even when the
          // delete throws.
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    });
  }
}
