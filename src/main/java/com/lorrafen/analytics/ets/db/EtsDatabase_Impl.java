/*
 * Builds the SQLite side of the ETS event store for Room. Room calls createOpenHelper while
 * building the database, and the delegate then creates, validates and opens the events table at
 * schema version 1. Each of the delegate's create, open and destructive-drop steps does its own
 * work first and then forwards to the callbacks registered in mCallbacks. The invalidation tracker
 * watches only the events table. eventDao hands out a single RoomEventDao that is built lazily.
 */
package com.lorrafen.analytics.ets.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import h.e.c.l.mapping.batching.EventDao;
import h.e.c.l.mapping.batching.RoomEventDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room implementation of EtsDatabase. The events table must be declared identically in
 * createAllTables, onValidateSchema and createInvalidationTracker, and match the columns that
 * RoomEventDao reads and writes.
 */
public final class EtsDatabase_Impl extends EtsDatabase {
  public volatile EventDao eventDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The two hash arguments are the identity hash and the legacy hash that Room checks against
    // room_master_table on open. A stored hash that matches neither makes opening fail.
    RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // An id of 0 is inserted as NULL by RoomEventDao, so AUTOINCREMENT assigns it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `name` TEXT NOT NULL, `payload_text` TEXT NOT NULL, `immediate_event` INTEGER NOT NULL, `ad_event` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Must equal the first hash passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'afb650108e4ddff833589c39dc1c91d4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs during a destructive migration, so every pending event is lost before the callbacks
        // are told.
        _db.execSQL("DROP TABLE IF EXISTS `events`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored and the invalidation tracker is set up on it before any
        // callback runs, so queries made from a callback already go through a tracked database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsEvents = new HashMap<String, TableInfo.Column>(6);
        // The fourth argument is the primary-key position: 1 marks id as the only key column, and
        // 0 marks a column that is not part of the key.
        _columnsEvents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsEvents.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsEvents.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsEvents.put("payload_text", new TableInfo.Column("payload_text", "TEXT", true, 0, null, 1));
        _columnsEvents.put("immediate_event", new TableInfo.Column("immediate_event", "INTEGER", true, 0, null, 1));
        _columnsEvents.put("ad_event", new TableInfo.Column("ad_event", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvents = new TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
        // Reads the table as it exists in the file; the comparison covers the columns, foreign
        // keys and indices. A single difference, such as a nullable column, makes the schema
        // invalid.
        final TableInfo _existingEvents = TableInfo.read(_db, "events");
        if (!_infoEvents.equals(_existingEvents)) {
          // Room receives this result as a failed validation and reports both the expected and the
          // found descriptions.
          return new RoomOpenHelper.ValidationResult(false, "events(event.storage.EventDbo).\n"
                  + " Expected:\n" + _infoEvents + "\n"
                  + " Found:\n" + _existingEvents);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "afb650108e4ddff833589c39dc1c91d4", "afb650108e4ddff833589c39dc1c91d4");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    // The Room open helper becomes the SQLite callback, so the create, open and migrate steps
    // above run whenever the file is opened.
    _sqliteConfigBuilder.callback(openHelper);
    return config.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `events`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends, so the deletion is written back into the
      // main database file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The shadow-table map and the view map are empty, so only direct writes to events invalidate
    // observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "events");
  }

  @Override
  public EventDao eventDao() {
    // The volatile field makes this double-checked lock sound: threads that race on the first call
    // build only one dao, and every later call returns without locking.
    if (eventDao != null) {
      return eventDao;
    } else {
      synchronized(this) {
        if(eventDao == null) {
          eventDao = new RoomEventDao(this);
        }
        return eventDao;
      }
    }
  }
}
