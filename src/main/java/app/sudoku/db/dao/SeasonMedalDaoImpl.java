/*
 * Implements season medal storage over a Room database, converting ThemeMedal values to and from
 * text with SaveConverter on each write and each medal-filtered read. Reads bind their arguments
 * when the method is called and run the query each time the returned Single or Maybe is
 * subscribed. Writes run a single adapter call inside a transaction once the Completable is
 * subscribed. Insert lets the database assign ids for new medals, update matches rows by id, and a
 * pooled statement removes all medals of one season.
 */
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

import com.lorrafen.sudoku.game.store.SeasonMedal;

import app.level.generator.ThemeMedal;
import app.storage.SaveConverter;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SeasonMedalDaoImpl implements SeasonMedalDao {
  private final RoomDatabase __db;

  // Shared by insert, update and both filtered reads, so a medal is always written and searched
  // for in the same text form.
  private final SaveConverter converter = new SaveConverter();

  private final EntityInsertionAdapter<SeasonMedal> __insertionAdapterOfSeasonMedal;

  private final EntityDeletionOrUpdateAdapter<SeasonMedal> __updateAdapterOfSeasonMedal;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBySeason;

  public SeasonMedalDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSeasonMedal = new EntityInsertionAdapter<SeasonMedal>(__db) {
      @Override
      @NotNull
      public String createQuery() {
        // nullif(?, 0) stores NULL when the id is 0, which lets SQLite assign the key for an
        // integer primary key; id 0 gets the next free rowid, while id 5 is stored as 5 and INSERT
        // OR ABORT fails if that clashes with an existing key.
        return "INSERT OR ABORT INTO `SeasonMedal` (`id`,`seasonId`,`medal`,`date`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final SeasonMedal value) {
        stmt.bindLong(1, value.getId());
        // seasonId is bound as a plain long; getDate, countByMedal and the season delete all
        // filter on it.
        stmt.bindLong(2, value.getSeasonId());
        final String _tmp;
        _tmp = converter.formatMedal(value.getMedal());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate());
        }
      }
    };
    this.__updateAdapterOfSeasonMedal = new EntityDeletionOrUpdateAdapter<SeasonMedal>(__db) {
      @Override
      @NotNull
      public String createQuery() {
        // The id is both written and used as the match key, bound at positions 1 and 5; a medal
        // whose id matches no row changes nothing and the write still completes.
        return "UPDATE OR ABORT `SeasonMedal` SET `id` = ?,`seasonId` = ?,`medal` = ?,`date` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final SeasonMedal value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSeasonId());
        final String _tmp;
        _tmp = converter.formatMedal(value.getMedal());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate());
        }
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteBySeason = new SharedSQLiteStatement(__db) {
      @Override
      @NotNull
      public String createQuery() {
        // Deletes every medal of one season; == is SQLite's equality operator, the same as =.
        return "DELETE FROM SeasonMedal WHERE seasonId == ?";
      }
    };
  }

  @Override
  @NotNull
  public Single<List<SeasonMedal>> get() {
    // There is no ORDER BY, so list order is whatever SQLite returns and should not be relied on.
    final String _sql = "SELECT * FROM SeasonMedal";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<SeasonMedal>>() {
      @Override
      public List<SeasonMedal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
          final int _cursorIndexOfMedal = CursorUtil.getColumnIndexOrThrow(_cursor, "medal");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final List<SeasonMedal> _result = new ArrayList<SeasonMedal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SeasonMedal _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpSeasonId;
            _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
            final ThemeMedal _tmpMedal;
            final String _tmp;
            // medal is read without a NULL check, so a NULL column reaches parseMedal as null.
            _tmp = _cursor.getString(_cursorIndexOfMedal);
            _tmpMedal = converter.parseMedal(_tmp);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item = new SeasonMedal(_tmpId,_tmpSeasonId,_tmpMedal,_tmpDate);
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
  public Maybe<String> getDate(final int season, @NotNull final ThemeMedal medal) {
    final String _sql = "SELECT date FROM SeasonMedal WHERE seasonId = ? AND medal = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, season);
    _argIndex = 2;
    final String _tmp;
    // Converting with the same formatter used on insert makes this comparison match the stored
    // text.
    _tmp = converter.formatMedal(medal);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return Maybe.fromCallable(new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // A missing row and a NULL date both return null, so the Maybe completes empty in either
          // case and the caller cannot tell the two apart.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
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
        // Released only when the callable is collected, because each new subscription reruns the
        // same bound statement.
        _statement.release();
      }
    });
  }

  @Override
  @NotNull
  public Maybe<Integer> countByMedal(final int season, @NotNull final ThemeMedal medal) {
    // Unlike getDate, this query tells absence apart: with no matching row COUNT gives 0, which is
    // emitted rather than completing empty.
    final String _sql = "SELECT COUNT(*) FROM SeasonMedal WHERE seasonId = ? AND medal = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, season);
    _argIndex = 2;
    final String _tmp;
    _tmp = converter.formatMedal(medal);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp_1;
            if (_cursor.isNull(0)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(0);
            }
            _result = _tmp_1;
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
  public Completable update(@NotNull final SeasonMedal seasonMedal) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The update runs inside a transaction, so a thrown error rolls it back and reaches the
          // subscriber through the Completable.
          __updateAdapterOfSeasonMedal.handle(seasonMedal);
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
  public Completable insert(@NotNull final SeasonMedal seasonMedal) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // If the insert aborts on a conflict, setTransactionSuccessful is skipped,
          // endTransaction rolls back and the Completable errors.
          __insertionAdapterOfSeasonMedal.insert(seasonMedal);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }
}
