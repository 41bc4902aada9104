/*
 * Room data access for TrendRecord rows keyed by their name column. Writes go through one INSERT
 * OR REPLACE adapter, so insert and update both create or overwrite the row with that name.
 * insert, get and delete return RxJava types whose database work runs only on subscription, while
 * findByKey and update run at once on the calling thread. Each write runs inside a database
 * transaction. findByKey releases its pooled query in finally, while get releases its query only
 * when its callable is finalized.
 */
package app.sudoku.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.level.generator.TrendRecord;

import io.reactivex.Maybe;

import java.util.concurrent.Callable;

public final class TrendRecordDao_Impl implements ProfileDao {
    /**
     * Database used by every query and transaction in this class.
     */
    public final androidx.room.RoomDatabase database;
    /**
     * Built once and reused. It binds name, valueNumeric, valueReal, valueString and timePoint to
     * placeholders 1 to 5, in that order.
     */
    public final androidx.room.EntityInsertionAdapter<TrendRecord> insertionAdapter;
    /**
     * Reusable DELETE statement; each delete acquires it and must release it so it can be handed
     * out again.
     */
    public final SharedSQLiteStatement deleteStatement;

    public TrendRecordDao_Impl(androidx.room.RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter<TrendRecord>(database) {
            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, TrendRecord entity) {
                // Nullable strings go through bindNull instead of bindString. Numeric fields are bound without a
                // null check.
                if (entity.getName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getName());
                }
                stmt.bindLong(2, entity.getValueNumeric());
                stmt.bindDouble(3, entity.getValueReal());
                if (entity.getValueString() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getValueString());
                }
                stmt.bindLong(5, entity.getTimePoint());
            }

            @Override
            public String createQuery() {
                // OR REPLACE means inserting an existing name replaces the old row instead of
                // failing on the primary key.
                return "INSERT OR REPLACE INTO `TrendRecord` (`name`,`valueNumeric`,`valueReal`,`valueString`,`timePoint`) VALUES (?,?,?,?,?)";
            }
        };
        // The update adapter is built but not kept; update() goes through the insertion adapter
        new androidx.room.EntityDeletionOrUpdateAdapter<TrendRecord>(database) {
            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, TrendRecord entity) {
                if (entity.getName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getName());
                }
                stmt.bindLong(2, entity.getValueNumeric());
                stmt.bindDouble(3, entity.getValueReal());
                if (entity.getValueString() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getValueString());
                }
                stmt.bindLong(5, entity.getTimePoint());
                if (entity.getName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.getName());
                }
            }

            @Override
            public String createQuery() {
                // The sixth placeholder is the name that finds the row; the binder above fills it
                // with the same name as placeholder 1.
                return "UPDATE OR ABORT `TrendRecord` SET `name` = ?,`valueNumeric` = ?,`valueReal` = ?,`valueString` = ?,`timePoint` = ? WHERE `name` = ?";
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM TrendRecord WHERE name = ?";
            }
        };
    }

    /**
     * Nothing runs until the Completable is subscribed. Each subscription inserts once inside its
     * own transaction. If the insert throws, the transaction ends without being marked successful,
     * so it is rolled back.
     */
    @Override
    public io.reactivex.Completable insert(final TrendRecord record) {
        return io.reactivex.Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                TrendRecordDao_Impl.this.database.beginTransaction();
                try {
                    TrendRecordDao_Impl.this.insertionAdapter.insert(record);
                    TrendRecordDao_Impl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    TrendRecordDao_Impl.this.database.endTransaction();
                }
            }
        });
    }

    @Override
    public Maybe<TrendRecord> get(String name) {
        // The name is bound when get is called, not when the Maybe is subscribed.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM TrendRecord WHERE name = ?", 1);
        if (name == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, name);
        }
        // Emits the matching record, or completes empty when no row has that name, because the
        // callable then returns null.
        return Maybe.fromCallable(new Callable<TrendRecord>() {
            @Override
            public TrendRecord call() {
                TrendRecord _result = null;
                Cursor _cursor = androidx.room.util.DBUtil.query(TrendRecordDao_Impl.this.database, statement, false, null);
                try {
                    int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfValueNumeric = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "valueNumeric");
                    int _cursorIndexOfValueReal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "valueReal");
                    int _cursorIndexOfValueString = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "valueString");
                    int _cursorIndexOfTimePoint = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timePoint");
                    // name is the primary key, so at most one row matches and only the first row
                    // is read.
                    if (_cursor.moveToFirst()) {
                        String _tmpName = _cursor.getString(_cursorIndexOfName);
                        long _tmpValueNumeric = _cursor.getLong(_cursorIndexOfValueNumeric);
                        // valueReal is bound as a double but read back with getFloat, so the
                        // returned record holds float precision.
                        float _tmpValueReal = _cursor.getFloat(_cursorIndexOfValueReal);
                        String _tmpValueString = _cursor.getString(_cursorIndexOfValueString);
                        long _tmpTimePoint = _cursor.getLong(_cursorIndexOfTimePoint);
                        _result = new TrendRecord(_tmpName, _tmpValueNumeric, _tmpValueReal, _tmpValueString, _tmpTimePoint);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query is released only when this callable object is finalized, not after
            // each run.
            @Override
            public void finalize() {
                statement.release();
            }
        });
    }

    /**
     * Blocking lookup on the calling thread that returns null when no row has the key.
     */
    @Override
    public TrendRecord findByKey(String key) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM TrendRecord WHERE name = ?", 1);
        if (key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, key);
        }
        // Room check that this blocking call is not made inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        TrendRecord _result = null;
        Cursor _cursor = androidx.room.util.DBUtil.query(this.database, statement, false, null);
        try {
            int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfValueNumeric = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "valueNumeric");
            int _cursorIndexOfValueReal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "valueReal");
            int _cursorIndexOfValueString = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "valueString");
            int _cursorIndexOfTimePoint = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timePoint");
            if (_cursor.moveToFirst()) {
                String _tmpName = _cursor.getString(_cursorIndexOfName);
                long _tmpValueNumeric = _cursor.getLong(_cursorIndexOfValueNumeric);
                float _tmpValueReal = _cursor.getFloat(_cursorIndexOfValueReal);
                String _tmpValueString = _cursor.getString(_cursorIndexOfValueString);
                long _tmpTimePoint = _cursor.getLong(_cursorIndexOfTimePoint);
                _result = new TrendRecord(_tmpName, _tmpValueNumeric, _tmpValueReal, _tmpValueString, _tmpTimePoint);
            }
            return _result;
        } finally {
            _cursor.close();
            // Returns the query to the pool even when reading the cursor throws.
            statement.release();
        }
    }

    /**
     * Uses the insertion adapter, so a name missing from the table is inserted, and an existing
     * row is replaced in full.
     */
    @Override
    public void update(TrendRecord record) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(record);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deferred like insert. Deleting a name with no row changes nothing and still completes
     * normally.
     */
    @Override
    public io.reactivex.Completable delete(final String key) {
        return io.reactivex.Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                // The shared statement is acquired and bound for each call, before the transaction
                // begins.
                androidx.sqlite.db.SupportSQLiteStatement stmt = TrendRecordDao_Impl.this.deleteStatement.acquire();
                String keyArg = key;
                if (keyArg == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, keyArg);
                }
                TrendRecordDao_Impl.this.database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    TrendRecordDao_Impl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    TrendRecordDao_Impl.this.database.endTransaction();
                    // Released after endTransaction in finally, so the statement goes back even
                    // when the delete throws.
                    TrendRecordDao_Impl.this.deleteStatement.release(stmt);
                }
            }
        });
    }
}
