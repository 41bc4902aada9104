/*
 * Implements the abstract database in two parts: a SQLite open helper whose callbacks create,
 * drop, open and validate six tables, and one lazily built DAO per type. createOpenHelper wires a
 * RoomOpenHelper delegate into the configured factory; the delegate's createAllTables and
 * onValidateSchema describe the same columns and must stay in step. clearAllTables empties every
 * table in one transaction, then checkpoints and compacts the file. The invalidation tracker
 * watches the same six table names. The DAO fields are shared across threads through volatile
 * reads and locking on this instance.
 */
package com.lorrafen.sudoku.game.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.sudoku.db.dao.AchievementDao;
import app.sudoku.db.dao.AchievementDaoImpl;
import app.sudoku.db.dao.DcLevelCounterDao;
import app.sudoku.db.dao.DcLevelCounterDaoImpl;
import app.sudoku.db.dao.GameDaoImpl;
import app.sudoku.db.dao.GameLevelDao;
import app.sudoku.db.dao.GameLevelDaoImpl;
import app.sudoku.db.dao.GameRecordDao;
import app.sudoku.db.dao.ProfileDao;
import app.sudoku.db.dao.SeasonMedalDao;
import app.sudoku.db.dao.SeasonMedalDaoImpl;
import app.sudoku.db.dao.TrendRecordDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is set at most once by its getter, under the lock on this
   * instance; volatile makes that write visible to threads that take the unlocked fast path.
   */
  public volatile AchievementDao achievementDao;

  public volatile DcLevelCounterDao dcLevelCounterDao;

  public volatile GameLevelDao gameLevelDao;

  public volatile SeasonMedalDao seasonMedalDao;

  public volatile GameRecordDao sudokuGameDao;

  public volatile ProfileDao trendRecordDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate carries schema version 17, and the first hash string passed at the end of this
    // call is the same one written into room_master_table below, so a schema change has to update
    // both places together.
    RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(17) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every statement uses IF NOT EXISTS, so running it over tables already present leaves
        // them and their rows untouched; SeasonMedal and SudokuGame ids use AUTOINCREMENT, so
        // SQLite does not hand out the id of a deleted row again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SeasonMedal` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `seasonId` INTEGER NOT NULL, `medal` TEXT NOT NULL, `date` TEXT NOT NULL)");
        // SudokuGame is the widest table. Five columns (state, dcDate, commandStack, trendId,
        // trendValue) are nullable, all others are NOT NULL, and commandStack is the only BLOB.
        // Any column change here needs the matching entry in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SudokuGame` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `seasonId` INTEGER NOT NULL, `levelId` INTEGER NOT NULL, `complexity` TEXT NOT NULL, `state` TEXT, `time` INTEGER NOT NULL, `lastPlayed` INTEGER NOT NULL, `hintsLeft` INTEGER NOT NULL, `cells` TEXT NOT NULL, `solution` TEXT NOT NULL, `dcDate` TEXT, `target` TEXT NOT NULL, `commandStack` BLOB, `attempt` INTEGER NOT NULL, `mistakesLimit` INTEGER NOT NULL, `mistakesCount` INTEGER NOT NULL, `mistakesCountAll` INTEGER NOT NULL, `score` INTEGER NOT NULL, `scoreTime` INTEGER NOT NULL, `trendId` TEXT, `trendValue` TEXT, `hintsUsed` INTEGER NOT NULL, `hintsEnded` INTEGER NOT NULL, `hintsZero` INTEGER NOT NULL, `hintsAdd` INTEGER NOT NULL, `pauses` INTEGER NOT NULL, `erases` INTEGER NOT NULL, `undoes` INTEGER NOT NULL, `notesFilled` INTEGER NOT NULL, `misclicks` INTEGER NOT NULL, `pencilOn` INTEGER NOT NULL, `pencilOff` INTEGER NOT NULL, `rewardedCancel` INTEGER NOT NULL, `rewardedWatch` INTEGER NOT NULL, `countOfClicks` INTEGER NOT NULL, `countOfClicksFi` INTEGER NOT NULL, `zoomFieldAmount` INTEGER NOT NULL, `type` TEXT NOT NULL)");
        // TrendRecord is keyed by name alone, so there is at most one row per name, each holding
        // numeric, real and optional string values plus a timePoint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TrendRecord` (`name` TEXT NOT NULL, `valueNumeric` INTEGER NOT NULL, `valueReal` REAL NOT NULL, `valueString` TEXT, `timePoint` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        // GameLevel uses a composite key, so the same id can appear once under each distinct
        // complexity string, e.g. id 3 twice with two different complexities, but never twice with
        // the same one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GameLevel` (`id` INTEGER NOT NULL, `complexity` TEXT NOT NULL, PRIMARY KEY(`id`, `complexity`))");
        // DcLevelCounter holds at most one currentId per complexity.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DcLevelCounter` (`complexity` TEXT NOT NULL, `currentId` INTEGER NOT NULL, PRIMARY KEY(`complexity`))");
        // Achievement uses a text id as its key, and every one of its columns is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Achievement` (`id` TEXT NOT NULL, `resName` TEXT NOT NULL, `category` TEXT NOT NULL, `points` INTEGER NOT NULL, `position` INTEGER NOT NULL, `target` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `state` INTEGER NOT NULL, `date` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The master table keeps the schema identity hash in one fixed row; INSERT OR REPLACE
        // overwrites that row rather than adding a second one if creation runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cedc9fd1b00b3da27ce7d33b5bcf1a04')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `SeasonMedal`");
        _db.execSQL("DROP TABLE IF EXISTS `SudokuGame`");
        _db.execSQL("DROP TABLE IF EXISTS `TrendRecord`");
        _db.execSQL("DROP TABLE IF EXISTS `GameLevel`");
        _db.execSQL("DROP TABLE IF EXISTS `DcLevelCounter`");
        _db.execSQL("DROP TABLE IF EXISTS `Achievement`");
        // mCallbacks is checked for null before use; each callback hears of the destructive
        // migration only after all six tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Forwards the creation event to each registered callback in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set before any callback runs, so a callback's
        // onOpen can already work through this database and have its writes tracked.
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
        // Removes FTS sync triggers before migration steps run; onPostMigrate above adds nothing
        // back.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds an expected TableInfo for each table in the same order as createAllTables and
        // compares it with what TableInfo.read finds in the file. The first table that differs
        // ends the check with false and a message holding both descriptions.
        final HashMap<String, TableInfo.Column> _columnsSeasonMedal = new HashMap<String, TableInfo.Column>(4);
        // Column arguments are name, declared type, not-null flag and primary-key position (0 for
        // columns outside the key), followed by no default value; a column that differs from
        // createAllTables in these makes the comparison below fail.
        _columnsSeasonMedal.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSeasonMedal.put("seasonId", new TableInfo.Column("seasonId", "INTEGER", true, 0, null, 1));
        _columnsSeasonMedal.put("medal", new TableInfo.Column("medal", "TEXT", true, 0, null, 1));
        _columnsSeasonMedal.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        // Empty sets: no foreign keys and no indices are expected on this table, and the same
        // holds for every table below.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeasonMedal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSeasonMedal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeasonMedal = new TableInfo("SeasonMedal", _columnsSeasonMedal, _foreignKeysSeasonMedal, _indicesSeasonMedal);
        final TableInfo _existingSeasonMedal = TableInfo.read(_db, "SeasonMedal");
        // A mismatch returns at once, so later tables go unchecked and the message names only this
        // table.
        if (!_infoSeasonMedal.equals(_existingSeasonMedal)) {
          return new RoomOpenHelper.ValidationResult(false, "SeasonMedal(com.lorrafen.sudoku.game.store.SeasonMedal).\n"
                  + " Expected:\n" + _infoSeasonMedal + "\n"
                  + " Found:\n" + _existingSeasonMedal);
        }
        // Capacity 38 matches the 38 columns put below, one for each column in the CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsSudokuGame = new HashMap<String, TableInfo.Column>(38);
        _columnsSudokuGame.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSudokuGame.put("seasonId", new TableInfo.Column("seasonId", "INTEGER", true, 0, null, 1));
        _columnsSudokuGame.put("levelId", new TableInfo.Column("levelId", "INTEGER", true, 0, null, 1));
        _columnsSudokuGame.put("complexity", new TableInfo.Column("complexity", "TEXT", true, 0, null, 1));
        // Nullable columns pass false for the not-null flag, matching the columns declared without
        // NOT NULL: state here, then dcDate, commandStack, trendId and trendValue.
        _columnsSudokuGame.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columnsSudokuGame.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsSudokuGame.put("lastPlayed", new TableInfo.Column("lastPlayed", "INTEGER", true, 0, null, 1));
        _columnsSudokuGame.put("hintsLeft", new TableInfo.Column("hintsLeft", "INTEGER", true, 0, null, 1));
        _columnsSudokuGame.put("cells", new TableInfo.Column("cells", "TEXT", true, 0, null, 1));
        _columnsSudokuGame.put("solution", new TableInfo.Column("solution", "TEXT", true, 0, null, 1));
        _columnsSudokuGame.put("dcDate", new TableInfo.Column("dcDate", "TEXT", false, 0, null, 1));
        _columnsSudokuGame.put("target", new TableInfo.Column("target", "TEXT", true, 0, null, 1));
        _columnsSudokuGame.put("commandStack", new TableInfo.Column("commandStack", "BLOB", false, 0, null, 1));
        _columnsSudokuGame.put("attempt", new TableInfo.Column("attempt", "INTEGER", true, 0, null, 1));
        _columnsSudokuGame.put("mistakesLimit", new TableInfo.Column("mistakesLimit", "INTEGER", true, 0, null, 1));
        _columnsSudokuGame.put("mistakesCount", new TableInfo.Column("mistakesCount", "INTEGER", true, 0, null, 1));
        _columnsSudokuGame.put("mistakesCountAll", new TableInfo.Column("mistakesCountAll", "INTEGER", true, 0, null, 1));
        _columnsSudokuGame.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, 1));
        _columnsSudokuGame.put("scoreTime", new TableInfo.Column("scoreTime", "INTEGER", true, 0, null, 1));
        _columnsSudokuGame.put("trendId", new TableInfo.Column("trendId", "TEXT", false, 0, null, 1));
        _columnsSudokuGame.put("trendValue", new TableInfo.Column("trendValue", "TEXT", false, 0, null, 1));
        _columnsSudokuGame.put("hintsUsed", new TableInfo.Column("hintsUsed", "INTEGER", true, 0, null, 1));
        _columnsSudokuGame.put("hintsEnded", new TableInfo.Column("hintsEnded", "INTEGER", true, 0, null, 1));
        _columnsSudokuGame.put("hintsZero", new TableInfo.Column("hintsZero", "INTEGER", true, 0, null, 1));
        _columnsSudokuGame.put("hintsAdd", new TableInfo.Column("hintsAdd", "INTEGER", true, 0, null, 1));
        _columnsSudokuGame.put("pauses", new TableInfo.Column("pauses", "INTEGER", true, 0, null, 1));
        _columnsSudokuGame.put("erases", new TableInfo.Column("erases", "INTEGER", true, 0, null, 1));
        _columnsSudokuGame.put("undoes", new TableInfo.Column("undoes", "INTEGER", true, 0, null, 1));
        _columnsSudokuGame.put("notesFilled", new TableInfo.Column("notesFilled", "INTEGER", true, 0, null, 1));
        _columnsSudokuGame.put("misclicks", new TableInfo.Column("misclicks", "INTEGER", true, 0, null, 1));
        _columnsSudokuGame.put("pencilOn", new TableInfo.Column("pencilOn", "INTEGER", true, 0, null, 1));
        _columnsSudokuGame.put("pencilOff", new TableInfo.Column("pencilOff", "INTEGER", true, 0, null, 1));
        _columnsSudokuGame.put("rewardedCancel", new TableInfo.Column("rewardedCancel", "INTEGER", true, 0, null, 1));
        _columnsSudokuGame.put("rewardedWatch", new TableInfo.Column("rewardedWatch", "INTEGER", true, 0, null, 1));
        _columnsSudokuGame.put("countOfClicks", new TableInfo.Column("countOfClicks", "INTEGER", true, 0, null, 1));
        _columnsSudokuGame.put("countOfClicksFi", new TableInfo.Column("countOfClicksFi", "INTEGER", true, 0, null, 1));
        _columnsSudokuGame.put("zoomFieldAmount", new TableInfo.Column("zoomFieldAmount", "INTEGER", true, 0, null, 1));
        _columnsSudokuGame.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSudokuGame = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSudokuGame = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSudokuGame = new TableInfo("SudokuGame", _columnsSudokuGame, _foreignKeysSudokuGame, _indicesSudokuGame);
        final TableInfo _existingSudokuGame = TableInfo.read(_db, "SudokuGame");
        if (!_infoSudokuGame.equals(_existingSudokuGame)) {
          return new RoomOpenHelper.ValidationResult(false, "SudokuGame(com.lorrafen.sudoku.game.data.SudokuGame).\n"
                  + " Expected:\n" + _infoSudokuGame + "\n"
                  + " Found:\n" + _existingSudokuGame);
        }
        final HashMap<String, TableInfo.Column> _columnsTrendRecord = new HashMap<String, TableInfo.Column>(5);
        // name is the sole key column, position 1, matching PRIMARY KEY(`name`).
        _columnsTrendRecord.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
        _columnsTrendRecord.put("valueNumeric", new TableInfo.Column("valueNumeric", "INTEGER", true, 0, null, 1));
        _columnsTrendRecord.put("valueReal", new TableInfo.Column("valueReal", "REAL", true, 0, null, 1));
        _columnsTrendRecord.put("valueString", new TableInfo.Column("valueString", "TEXT", false, 0, null, 1));
        _columnsTrendRecord.put("timePoint", new TableInfo.Column("timePoint", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrendRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrendRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrendRecord = new TableInfo("TrendRecord", _columnsTrendRecord, _foreignKeysTrendRecord, _indicesTrendRecord);
        final TableInfo _existingTrendRecord = TableInfo.read(_db, "TrendRecord");
        if (!_infoTrendRecord.equals(_existingTrendRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "TrendRecord(com.lorrafen.sudoku.game.store.TrendRecord).\n"
                  + " Expected:\n" + _infoTrendRecord + "\n"
                  + " Found:\n" + _existingTrendRecord);
        }
        final HashMap<String, TableInfo.Column> _columnsGameLevel = new HashMap<String, TableInfo.Column>(2);
        // Positions 1 and 2 mirror the column order in PRIMARY KEY(`id`, `complexity`).
        _columnsGameLevel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsGameLevel.put("complexity", new TableInfo.Column("complexity", "TEXT", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameLevel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameLevel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameLevel = new TableInfo("GameLevel", _columnsGameLevel, _foreignKeysGameLevel, _indicesGameLevel);
        final TableInfo _existingGameLevel = TableInfo.read(_db, "GameLevel");
        if (!_infoGameLevel.equals(_existingGameLevel)) {
          return new RoomOpenHelper.ValidationResult(false, "GameLevel(com.lorrafen.sudoku.game.store.GameLevel).\n"
                  + " Expected:\n" + _infoGameLevel + "\n"
                  + " Found:\n" + _existingGameLevel);
        }
        final HashMap<String, TableInfo.Column> _columnsDcLevelCounter = new HashMap<String, TableInfo.Column>(2);
        // complexity is the only key column here, so it carries position 1 while currentId carries
        // 0.
        _columnsDcLevelCounter.put("complexity", new TableInfo.Column("complexity", "TEXT", true, 1, null, 1));
        _columnsDcLevelCounter.put("currentId", new TableInfo.Column("currentId", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDcLevelCounter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDcLevelCounter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDcLevelCounter = new TableInfo("DcLevelCounter", _columnsDcLevelCounter, _foreignKeysDcLevelCounter, _indicesDcLevelCounter);
        final TableInfo _existingDcLevelCounter = TableInfo.read(_db, "DcLevelCounter");
        if (!_infoDcLevelCounter.equals(_existingDcLevelCounter)) {
          return new RoomOpenHelper.ValidationResult(false, "DcLevelCounter(com.lorrafen.sudoku.game.store.DcLevelCounter).\n"
                  + " Expected:\n" + _infoDcLevelCounter + "\n"
                  + " Found:\n" + _existingDcLevelCounter);
        }
        final HashMap<String, TableInfo.Column> _columnsAchievement = new HashMap<String, TableInfo.Column>(9);
        // Achievement's id is TEXT, unlike the INTEGER ids of SeasonMedal, SudokuGame and
        // GameLevel.
        _columnsAchievement.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsAchievement.put("resName", new TableInfo.Column("resName", "TEXT", true, 0, null, 1));
        _columnsAchievement.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
        _columnsAchievement.put("points", new TableInfo.Column("points", "INTEGER", true, 0, null, 1));
        _columnsAchievement.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        _columnsAchievement.put("target", new TableInfo.Column("target", "INTEGER", true, 0, null, 1));
        _columnsAchievement.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, 1));
        _columnsAchievement.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
        _columnsAchievement.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAchievement = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAchievement = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAchievement = new TableInfo("Achievement", _columnsAchievement, _foreignKeysAchievement, _indicesAchievement);
        final TableInfo _existingAchievement = TableInfo.read(_db, "Achievement");
        if (!_infoAchievement.equals(_existingAchievement)) {
          return new RoomOpenHelper.ValidationResult(false, "Achievement(com.lorrafen.sudoku.achievement.Achievement).\n"
                  + " Expected:\n" + _infoAchievement + "\n"
                  + " Found:\n" + _existingAchievement);
        }
        // Reached only when all six tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cedc9fd1b00b3da27ce7d33b5bcf1a04", "4962d88271eb04187ec649379534e70f");
    // The factory's helper gets the database name from config and the RoomOpenHelper as its
    // callback, so the hooks above run whenever the factory creates, upgrades or opens the file.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(openHelper);
    return config.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread; all work below goes through the writable database.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six DELETEs share one transaction: if any throws, setTransactionSuccessful is skipped
      // and endTransaction rolls them all back, leaving every table as it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SeasonMedal`");
      _db.execSQL("DELETE FROM `SudokuGame`");
      _db.execSQL("DELETE FROM `TrendRecord`");
      _db.execSQL("DELETE FROM `GameLevel`");
      _db.execSQL("DELETE FROM `DcLevelCounter`");
      _db.execSQL("DELETE FROM `Achievement`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so when this method is called within an outer
      // transaction that endTransaction did not close, compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no shadow tables or views, so the tracker observes
    // exactly the six tables named; a new table must be added to this list before its changes
    // reach observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SeasonMedal","SudokuGame","TrendRecord","GameLevel","DcLevelCounter","Achievement");
  }

  @Override
  public AchievementDao achievementDao() {
    // Double-checked lazy creation: the unlocked read returns an existing DAO cheaply, and the
    // second null check under the lock keeps two threads that both saw null from building two
    // instances. The other five getters follow the same pattern.
    if (achievementDao != null) {
      return achievementDao;
    } else {
      synchronized(this) {
        if(achievementDao == null) {
          achievementDao = new AchievementDaoImpl(this);
        }
        return achievementDao;
      }
    }
  }

  @Override
  public DcLevelCounterDao dcLevelCounterDao() {
    if (dcLevelCounterDao != null) {
      return dcLevelCounterDao;
    } else {
      synchronized(this) {
        if(dcLevelCounterDao == null) {
          dcLevelCounterDao = new DcLevelCounterDaoImpl(this);
        }
        return dcLevelCounterDao;
      }
    }
  }

  @Override
  public GameLevelDao gameLevelDao() {
    if (gameLevelDao != null) {
      return gameLevelDao;
    } else {
      synchronized(this) {
        if(gameLevelDao == null) {
          gameLevelDao = new GameLevelDaoImpl(this);
        }
        return gameLevelDao;
      }
    }
  }

  @Override
  public SeasonMedalDao seasonMedalDao() {
    if (seasonMedalDao != null) {
      return seasonMedalDao;
    } else {
      synchronized(this) {
        if(seasonMedalDao == null) {
          seasonMedalDao = new SeasonMedalDaoImpl(this);
        }
        return seasonMedalDao;
      }
    }
  }

  @Override
  public GameRecordDao sudokuGameDao() {
    if (sudokuGameDao != null) {
      return sudokuGameDao;
    } else {
      synchronized(this) {
        if(sudokuGameDao == null) {
          // Declared as GameRecordDao but built from GameDaoImpl.
          sudokuGameDao = new GameDaoImpl(this);
        }
        return sudokuGameDao;
      }
    }
  }

  @Override
  public ProfileDao trendRecordDao() {
    if (trendRecordDao != null) {
      return trendRecordDao;
    } else {
      synchronized(this) {
        if(trendRecordDao == null) {
          // Declared as ProfileDao but built from TrendRecordDao_Impl, and reached through the
          // trendRecordDao accessor.
          trendRecordDao = new TrendRecordDao_Impl(this);
        }
        return trendRecordDao;
      }
    }
  }
}
