package app.sudoku.db.dao;

import android.database.Cursor;

import g.a0.n_2;
import g.a0.r;

import app.level.generator.TrendRecord;

import j.b.m_2;

import java.util.concurrent.Callable;

/**
 * Stores TrendRecord rows keyed by name. name is the table's primary key, so a lookup returns at
 * most one row.
 */
public final class TrendRecordDao_Impl implements ProfileDao {
    public final g.a0.k_2 database;
    public final g.a0.d<TrendRecord> insertionAdapter;
    public final r deleteStatement;

    public TrendRecordDao_Impl(g.a0.k_2 database) {
        this.database = database;
        // Bind positions 1 to 5 follow the column order in the INSERT text below, so changing one
        // means changing the other.
        this.insertionAdapter = new g.a0.d<TrendRecord>(database) {
            @Override
            public void g(g.c0.a.f_2 stmt, TrendRecord entity) {
                // Nullable strings go through i4 instead of R2. Numeric fields are bound without a
                // null check.
                if (entity.getName() == null) {
                    stmt.i4(1);
                } else {
                    stmt.R2(1, entity.getName());
                }
                stmt.D3(2, entity.getValueNumeric());
                stmt.l(3, entity.getValueReal());
                if (entity.getValueString() == null) {
                    stmt.i4(4);
                } else {
                    stmt.R2(4, entity.getValueString());
                }
                stmt.D3(5, entity.getTimePoint());
            }

            @Override
            public String d() {
                // OR REPLACE makes a second insert with the same name overwrite the stored row
                // instead of failing on the primary key.
                return "INSERT OR REPLACE INTO `TrendRecord` (`name`,`valueNumeric`,`valueReal`,`valueString`,`timePoint`) VALUES (?,?,?,?,?)";
            }
        };
        // The update adapter is built but not kept; update() goes through the insertion adapter
        new g.a0.c<TrendRecord>(database) {
            @Override
            public void g(g.c0.a.f_2 stmt, TrendRecord entity) {
                if (entity.getName() == null) {
                    stmt.i4(1);
                } else {
                    stmt.R2(1, entity.getName());
                }
                stmt.D3(2, entity.getValueNumeric());
                stmt.l(3, entity.getValueReal());
                if (entity.getValueString() == null) {
                    stmt.i4(4);
                } else {
                    stmt.R2(4, entity.getValueString());
                }
                stmt.D3(5, entity.getTimePoint());
                // Position 6 is the WHERE key and reuses the entity's own name, so this statement
                // can only rewrite a row in place, never move it to another name.
                if (entity.getName() == null) {
                    stmt.i4(6);
                } else {
                    stmt.R2(6, entity.getName());
                }
            }

            @Override
            public String d() {
                return "UPDATE OR ABORT `TrendRecord` SET `name` = ?,`valueNumeric` = ?,`valueReal` = ?,`valueString` = ?,`timePoint` = ? WHERE `name` = ?";
            }
        };
        this.deleteStatement = new r(database) {
            @Override
            public String d() {
                return "DELETE FROM TrendRecord WHERE name = ?";
            }
        };
    }

    @Override
    public j.b.b insert(final TrendRecord record) {
        // Nothing is written here; the write happens only when the Callable is invoked.
        return j.b.b.u(new Callable<Void>() {
            @Override
            public Void call() {
                TrendRecordDao_Impl.this.database.c();
                try {
                    TrendRecordDao_Impl.this.insertionAdapter.h(record);
                    TrendRecordDao_Impl.this.database.u();
                    return null;
                } finally {
                    // g runs in finally, so it follows c even when the insert throws, while u is
                    // reached only on success.
                    TrendRecordDao_Impl.this.database.g();
                }
            }
        });
    }

    @Override
    public m_2<TrendRecord> get(String name) {
        // The key is bound once, outside the Callable, so every run of call() queries the same
        // name.
        final n_2 statement = n_2.a("SELECT * FROM TrendRecord WHERE name = ?", 1);
        if (name == null) {
            statement.i4(1);
        } else {
            statement.R2(1, name);
        }
        return m_2.n(new Callable<TrendRecord>() {
            @Override
            public TrendRecord call() {
                TrendRecord _result = null;
                Cursor _cursor = g.a0.u.c.c(TrendRecordDao_Impl.this.database, statement, false, null);
                try {
                    // Column indexes are looked up by name, so the column order of SELECT * does
                    // not matter.
                    int _cursorIndexOfName = g.a0.u.b.b(_cursor, "name");
                    int _cursorIndexOfValueNumeric = g.a0.u.b.b(_cursor, "valueNumeric");
                    int _cursorIndexOfValueReal = g.a0.u.b.b(_cursor, "valueReal");
                    int _cursorIndexOfValueString = g.a0.u.b.b(_cursor, "valueString");
                    int _cursorIndexOfTimePoint = g.a0.u.b.b(_cursor, "timePoint");
                    // Only the first row is read; with no match the result stays null.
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
                }
            }

            @Override
            public void finalize() {
                // The statement is released here rather than after each query, because call() can
                // run it more than once.
                statement.n();
            }
        });
    }

    @Override
    public TrendRecord findByKey(String key) {
        n_2 statement = n_2.a("SELECT * FROM TrendRecord WHERE name = ?", 1);
        if (key == null) {
            statement.i4(1);
        } else {
            statement.R2(1, key);
        }
        this.database.b();
        TrendRecord _result = null;
        Cursor _cursor = g.a0.u.c.c(this.database, statement, false, null);
        try {
            int _cursorIndexOfName = g.a0.u.b.b(_cursor, "name");
            int _cursorIndexOfValueNumeric = g.a0.u.b.b(_cursor, "valueNumeric");
            int _cursorIndexOfValueReal = g.a0.u.b.b(_cursor, "valueReal");
            int _cursorIndexOfValueString = g.a0.u.b.b(_cursor, "valueString");
            int _cursorIndexOfTimePoint = g.a0.u.b.b(_cursor, "timePoint");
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
            // Unlike get(), this queries at once on the calling thread and releases the statement
            // after its single use.
            statement.n();
        }
    }

    @Override
    public void update(TrendRecord record) {
        // Runs directly on the caller's thread, unlike insert and delete, which defer their work
        // into a Callable.
        this.database.b();
        this.database.c();
        try {
            this.insertionAdapter.h(record);
            this.database.u();
        } finally {
            this.database.g();
        }
    }

    @Override
    public j.b.b delete(final String key) {
        return j.b.b.u(new Callable<Void>() {
            @Override
            public Void call() {
                // Binding happens inside call(), so each run binds the key captured when delete
                // was called.
                g.c0.a.f_2 stmt = TrendRecordDao_Impl.this.deleteStatement.a();
                String keyArg = key;
                if (keyArg == null) {
                    stmt.i4(1);
                } else {
                    stmt.R2(1, keyArg);
                }
                TrendRecordDao_Impl.this.database.c();
                try {
                    // A name with no row deletes nothing and is not an error.
                    stmt.R0();
                    TrendRecordDao_Impl.this.database.u();
                    return null;
                } finally {
                    TrendRecordDao_Impl.this.database.g();
                    // Runs last, after g, whether the delete succeeded or threw.
                    TrendRecordDao_Impl.this.deleteStatement.f(stmt);
                }
            }
        });
    }
}
