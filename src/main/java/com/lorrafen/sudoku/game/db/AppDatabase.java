/*
 * Declares the database as six abstract accessors, one per DAO type, each marked non-null;
 * AppDatabase_Impl fills them in with lazily created implementations.
 */
package com.lorrafen.sudoku.game.db;

import androidx.room.RoomDatabase;

import app.sudoku.db.dao.GameLevelDao;
import app.sudoku.db.dao.GameRecordDao;
import app.sudoku.db.dao.ProfileDao;
import app.sudoku.db.dao.SeasonMedalDao;
import app.sudoku.db.dao.AchievementDao;
import app.sudoku.db.dao.DcLevelCounterDao;

import org.jetbrains.annotations.NotNull;

public abstract class AppDatabase extends RoomDatabase {
  @NotNull
  public abstract AchievementDao achievementDao();

  @NotNull
  public abstract DcLevelCounterDao dcLevelCounterDao();

  @NotNull
  public abstract GameLevelDao gameLevelDao();

  @NotNull
  public abstract SeasonMedalDao seasonMedalDao();

  /**
   * sudokuGameDao returns GameRecordDao, and trendRecordDao returns ProfileDao.
   */
  @NotNull
  public abstract GameRecordDao sudokuGameDao();

  @NotNull
  public abstract ProfileDao trendRecordDao();
}
