/*
 * Implements the achievement reads against a Room database. get() loads every row, ordered by
 * position, into Achievement objects each time its Single is subscribed. countCompleted() wraps a
 * COUNT query in an Observable that Room reruns when the Achievement table changes. Both reads
 * close their cursor in a finally block, and each returns its pooled query to Room only when its
 * callable is finalized. The constructor also prepares an insert adapter and two update statements
 * on the same database handle.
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

import com.lorrafen.sudoku.achievement.Achievement;

import io.reactivex.Single;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AchievementDaoImpl implements AchievementDao {
  // Database handle shared by the adapter, the prepared statements and both queries; every cursor
  // and statement goes through it.
  private final RoomDatabase __db;

  // Writes a whole Achievement with INSERT OR ABORT, so a row that breaks a uniqueness constraint
  // fails the statement instead of replacing the stored one.
  private final EntityInsertionAdapter<Achievement> __insertionAdapterOfAchievement;

  // Pooled statement that rewrites the progress, state and date of one achievement matched by id;
  // parameters are bound in that order, with id last.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  // Pooled statement that changes only the state of one achievement, matched by id.
  private final SharedSQLiteStatement __preparedStmtOfSetCompleted;

  public AchievementDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAchievement = new EntityInsertionAdapter<Achievement>(__db) {
      @Override
      @NotNull
      public String createQuery() {
        return "INSERT OR ABORT INTO `Achievement` (`id`,`resName`,`category`,`points`,`position`,`target`,`progress`,`state`,`date`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Achievement value) {
        // Nullable text fields are bound as SQL NULL explicitly, because the statement's
        // bindString does not accept a null value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getResName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getResName());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategory());
        }
        // The tier value is written to the fourth column, named points, and get() reads points
        // back into the same constructor slot, so these two places must stay paired.
        stmt.bindLong(4, value.getTier());
        stmt.bindLong(5, value.getPosition());
        stmt.bindLong(6, value.getTarget());
        stmt.bindLong(7, value.getProgress());
        stmt.bindLong(8, value.getState());
        if (value.getDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDate());
        }
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      @NotNull
      public String createQuery() {
        return "UPDATE Achievement SET progress = ?, state = ?, date = ?  WHERE id = ?";
      }
    };
    this.__preparedStmtOfSetCompleted = new SharedSQLiteStatement(__db) {
      @Override
      @NotNull
      public String createQuery() {
        return "UPDATE Achievement SET state = ?  WHERE id = ?";
      }
    };
  }

  @Override
  @NotNull
  public Single<List<Achievement>> get() {
    // Ordering by position ascending gives callers a stable display order; rows that share a
    // position come back in no guaranteed order.
    final String _sql = "SELECT * FROM Achievement ORDER BY position ASC";
    // The query is acquired once here, not per subscription, so every subscription to the returned
    // Single reruns this same statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<Achievement>>() {
      @Override
      public List<Achievement> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name on each run, so a renamed or missing column throws
          // before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfResName = CursorUtil.getColumnIndexOrThrow(_cursor, "resName");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          // Sizing the list from the row count avoids regrowth; an empty table yields an empty
          // list rather than an error.
          final List<Achievement> _result = new ArrayList<Achievement>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Achievement _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpResName;
            if (_cursor.isNull(_cursorIndexOfResName)) {
              _tmpResName = null;
            } else {
              _tmpResName = _cursor.getString(_cursorIndexOfResName);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final int _tmpTier;
            _tmpTier = _cursor.getInt(_cursorIndexOfPoints);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final int _tmpTarget;
            _tmpTarget = _cursor.getInt(_cursorIndexOfTarget);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item = new Achievement(_tmpId,_tmpResName,_tmpCategory,_tmpTier,_tmpPosition,_tmpTarget,_tmpProgress,_tmpState,_tmpDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when a column lookup or conversion throws,
          // and that error then reaches the subscriber.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query goes back to Room only when the callable is collected, because later
        // subscriptions may still rerun it.
        _statement.release();
      }
    });
  }

  @Override
  @NotNull
  public Observable<Integer> countCompleted() {
    final String _sql = "SELECT COUNT(*) FROM Achievement WHERE state = 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room reruns this callable and emits a new count whenever the Achievement table is reported
    // changed, so subscribers see the count follow inserts and updates.
    return RxRoom.createObservable(__db, new String[] {"Achievement"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always returns exactly one non-null row, so the value normally comes from
          // getInt; the null branches apply only to an empty cursor.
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
}
