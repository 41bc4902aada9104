/*
 * Reads and writes the events table through Room's SQLite layer, and every method runs
 * synchronously on the calling thread. Writes use insertion or deletion/update adapters, or shared
 * statements built once in the constructor, and each write runs in its own transaction that
 * commits only when the statement completes. Reads acquire a pooled RoomSQLiteQuery, bind
 * arguments, map cursor rows to EventDbo and then close the cursor and release the query. A row
 * holds an id, a time, a name, a payload text and two flags stored as 1 or 0. Count and batch
 * reads select only non-immediate rows with one ad value.
 */
package h.e.c.l.mapping.batching;

import android.annotation.SuppressLint;
import android.database.Cursor;

import event.storage.EventDbo;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("RestrictedApi")
public final class RoomEventDao implements EventDao {

    /**
     * The database every statement and transaction runs against.
     */
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<EventDbo> __insertAdapterOfEventDbo;
    public final EntityDeletionOrUpdateAdapter<EventDbo> __deleteAdapterOfEventDbo;
    public final EntityDeletionOrUpdateAdapter<EventDbo> __updateAdapterOfEventDbo;
    /**
     * Each shared statement is compiled once and reused. acquire hands it out with arguments
     * cleared, and release must follow so the next call can take it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    public final SharedSQLiteStatement __preparedStmtOfClearImmediateFlags;
    public final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;

    public RoomEventDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfEventDbo = new EntityInsertionAdapter<EventDbo>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR ABORT fails the statement on a constraint conflict. nullif(?, 0)
                // stores a bound id of 0 as NULL, while any other id is written as given.
                return "INSERT OR ABORT INTO `events` (`id`,`time`,`name`,`payload_text`,`immediate_event`,`ad_event`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EventDbo value) {
                stmt.bindLong(1, value.getEventId());
                stmt.bindLong(2, value.getTimestamp());
                // Null text fields are bound as SQL NULL rather than passed to bindString.
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getPayloadText() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPayloadText());
                }
                // Flags are stored as 1 or 0. The read paths map any non-zero value back to true.
                stmt.bindLong(5, value.isImmediate() ? 1L : 0L);
                stmt.bindLong(6, value.isAdEvent() ? 1L : 0L);
            }
        };
        this.__deleteAdapterOfEventDbo = new EntityDeletionOrUpdateAdapter<EventDbo>(__db) {
            @Override
            public String createQuery() {
                // Matches on id alone, so the other fields of the passed event play no part.
                return "DELETE FROM `events` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EventDbo value) {
                stmt.bindLong(1, value.getEventId());
            }
        };
        this.__updateAdapterOfEventDbo = new EntityDeletionOrUpdateAdapter<EventDbo>(__db) {
            @Override
            public String createQuery() {
                // The id is bound twice with the same value, at position 1 as the new id and at
                // position 7 in the WHERE clause. The row keeps its id and every other column is
                // overwritten.
                return "UPDATE OR ABORT `events` SET `id` = ?,`time` = ?,`name` = ?,`payload_text` = ?,`immediate_event` = ?,`ad_event` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EventDbo value) {
                stmt.bindLong(1, value.getEventId());
                stmt.bindLong(2, value.getTimestamp());
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getPayloadText() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPayloadText());
                }
                stmt.bindLong(5, value.isImmediate() ? 1L : 0L);
                stmt.bindLong(6, value.isAdEvent() ? 1L : 0L);
                stmt.bindLong(7, value.getEventId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM events";
                return _query;
            }
        };
        this.__preparedStmtOfClearImmediateFlags = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only rows flagged 1 are touched, so a second call changes nothing.
                String _query = "UPDATE events SET immediate_event = 0 WHERE immediate_event = 1";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The comparison is strict: with a threshold of 1000, a row at time 999 is deleted
                // and one at 1000 is kept.
                String _query = "DELETE FROM events WHERE time < ?";
                return _query;
            }
        };
    }

    @Override
    public void clearImmediateFlags() {
        // setTransactionSuccessful() is reached only when execution succeeds. The finally block always runs endTransaction() and
        // releases the shared statement, even if execution throws.
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfClearImmediateFlags.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClearImmediateFlags.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        // Room's guard against making this blocking call from inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            // Removes every row, of both ad values and both immediate states.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Returns the statement to its shared slot for the next deleteAll.
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public int deleteOlderThan(long thresholdTimestampMs) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteOlderThan.acquire();
        int _argIndex = 1;
        // The threshold is bound before beginTransaction() and before execution.
        _stmt.bindLong(_argIndex, thresholdTimestampMs);
        this.__db.beginTransaction();
        try {
            // executeUpdateDelete gives the number of rows removed, which becomes the returned
            // count.
            final int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteOlderThan.release(_stmt);
        }
    }

    @Override
    public long countNonImmediate(boolean isAd) {
        final String _sql = "SELECT COUNT(*) FROM events WHERE immediate_event = 0 AND ad_event = ?";
        // Acquires a pooled query sized for one argument. The finally block releases it back to
        // the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The ad flag is matched as 1 or 0, the same encoding the insert uses.
        _statement.bindLong(_argIndex, isAd ? 1 : 0);
        this.__db.assertNotSuspendingTransaction();
        // With maybeCopy false and no cancellation signal, the cursor is read directly and the
        // query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final long _result;
            // COUNT(*) yields one row, and the 0 branch covers a cursor that has none.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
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
    public List<EventDbo> getEvents(int limit, boolean isAd) {
        // A limit of 0 returns an empty list, and SQLite treats a negative limit as no limit.
        final String _sql = "SELECT * FROM events WHERE immediate_event = 0 AND ad_event = ? LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, isAd ? 1 : 0);
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once before the loop. A missing column makes
            // getColumnIndexOrThrow throw IllegalArgumentException.
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPayloadText = CursorUtil.getColumnIndexOrThrow(_cursor, "payload_text");
            final int _cursorIndexOfIsImmediate = CursorUtil.getColumnIndexOrThrow(_cursor, "immediate_event");
            final int _cursorIndexOfIsAdEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_event");
            // Pre-sized to the number of rows the cursor reports.
            final List<EventDbo> _result = new ArrayList<EventDbo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final EventDbo _item;
                final long _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
                final long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final String _tmpName;
                // getString returns null for a NULL column, matching the null binding on write.
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpPayloadText;
                _tmpPayloadText = _cursor.getString(_cursorIndexOfPayloadText);
                final boolean _tmpIsImmediate;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsImmediate);
                _tmpIsImmediate = _tmp != 0;
                final boolean _tmpIsAdEvent;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdEvent);
                _tmpIsAdEvent = _tmp_1 != 0;
                _item = new EventDbo(_tmpEventId, _tmpTimestamp, _tmpName, _tmpPayloadText, _tmpIsImmediate, _tmpIsAdEvent);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released whether mapping finished or threw.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long insert(final EventDbo event) {
        this.__db.assertNotSuspendingTransaction();
        // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the insert back.
        this.__db.beginTransaction();
        try {
            // Returns the id of the newly inserted row, which EventStorage passes on unchanged.
            final long _result = this.__insertAdapterOfEventDbo.insertAndReturnId(event);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(final EventDbo event) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle runs the DELETE and returns the affected row count, which is ignored here. An
            // id with no row deletes nothing and raises no error.
            this.__deleteAdapterOfEventDbo.handle(event);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(final EventDbo event) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // An event whose id matches no row changes nothing and raises no error.
            this.__updateAdapterOfEventDbo.handle(event);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteList(final List<EventDbo> events) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handleMultiple binds and runs the DELETE once per event inside this one transaction,
            // so a throw partway rolls back every delete in the list.
            this.__deleteAdapterOfEventDbo.handleMultiple(events);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public EventDbo getById(final long eventId) {
        final String _sql = "SELECT * FROM events WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, eventId);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPayloadText = CursorUtil.getColumnIndexOrThrow(_cursor, "payload_text");
            final int _cursorIndexOfIsImmediate = CursorUtil.getColumnIndexOrThrow(_cursor, "immediate_event");
            final int _cursorIndexOfIsAdEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_event");
            final EventDbo _result;
            // moveToFirst is false when no row has this id, and null is then returned.
            if (_cursor.moveToFirst()) {
                final long _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
                final long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpPayloadText;
                _tmpPayloadText = _cursor.getString(_cursorIndexOfPayloadText);
                final boolean _tmpIsImmediate;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsImmediate);
                _tmpIsImmediate = _tmp != 0;
                final boolean _tmpIsAdEvent;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdEvent);
                _tmpIsAdEvent = _tmp_1 != 0;
                _result = new EventDbo(_tmpEventId, _tmpTimestamp, _tmpName, _tmpPayloadText, _tmpIsImmediate, _tmpIsAdEvent);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Cleanup runs whether a row was found, none was, or mapping threw.
            _cursor.close();
            _statement.release();
        }
    }
}
